/*
 * Holds the reply to a form update for Gson: a result flag, the returned form, and whether the
 * user is blocked or may save.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

class UpdateFormResponse(
    @SerializedName("result") var result: Boolean? = null,
    @SerializedName("formData") var formData: Form? = null,
    @SerializedName("user_blocked") var userBlocked: Boolean? = null,
    @SerializedName("user_can_save_data") var user_can_save_data: Boolean? = null,
)
