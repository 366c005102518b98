package com.torrafen.modules

import com.google.gson.annotations.SerializedName as b_2

/**
 * A plain class, not a data class: equality is by reference and there is no copy().
 */
class CreateFormResponse (
    @field:b_2("form_id")
    var form_id:String? = null,
    @field:b_2("formData")
    var formData:Form? = null,
    @field:b_2("user_blocked")
    var userBlocked:Boolean? = null
)
