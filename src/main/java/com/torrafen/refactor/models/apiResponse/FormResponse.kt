/*
 * Gson model for a form reply: a result flag, the Form, and user-blocked and can-save flags, all
 * nullable.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName
import com.torrafen.refactor.models.dbmodels.Form

/**
 * A plain class, so equals, hashCode and copy are not generated.
 */
class FormResponse(
    @SerializedName("result")
    var result: Boolean? = null,
    @SerializedName("formData")
    var formData: Form? = null,
    @SerializedName("user_blocked")
    var userBlocked: Boolean? = null,
    @SerializedName("user_can_save_data")
    var user_can_save_data : Boolean?=null
)
