/*
 * Carries user, app, password and referrer values under snake_case JSON keys; only referrer is a
 * var, so it alone can change after construction.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

data class UserValidation(
    @SerializedName("user_id")
    val userId: String? = null,
    @SerializedName("app_id")
    val appId: String? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("is_create_password")
    val is_create_password: Boolean? = null,
    @SerializedName("referrer")
    var referrer: String? = null
)
