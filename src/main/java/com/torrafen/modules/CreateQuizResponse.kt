package com.torrafen.modules

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same shape as CreateFormResponse, but formData holds a Quiz; also not a data class.
 */
class CreateQuizResponse (
    @field:b_2("form_id")
    var form_id:String? = null,
    @field:b_2("formData")
    var formData: Quiz? = null,
    @field:b_2("user_blocked")
    var userBlocked:Boolean? = null
)
