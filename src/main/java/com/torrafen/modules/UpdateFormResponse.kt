package com.torrafen.modules

import com.google.gson.annotations.SerializedName as b_2

/**
 * This is not a data class, so equality is by identity and there is no copy().
 */
class UpdateFormResponse(
    @b_2("result") var result: Boolean? = null,
    @b_2("formData") var formData: Form? = null,
    @b_2("user_blocked") var userBlocked: Boolean? = null,
    @b_2("user_can_save_data") var user_can_save_data: Boolean? = null,
)
