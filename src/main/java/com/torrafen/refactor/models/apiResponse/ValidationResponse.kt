/*
 * Holds six nullable Boolean flags about a user's account, which Gson reads from snake_case JSON
 * keys.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

/**
 * A null flag means its key was absent from the JSON, which is a different state from an explicit
 * false.
 */
data class ValidationResponse(
    @SerializedName("is_existing_user")
    val is_existing_user: Boolean? = null,
    @SerializedName("is_android_app_user")
    val is_android_app_user: Boolean? = null,
    @SerializedName("is_password_not_present")
    val is_password_not_present: Boolean? = null,
    @SerializedName("is_google_user")
    val is_google_user: Boolean? = null,
    @SerializedName("is_valid")
    val is_valid: Boolean? = null,
    @SerializedName("is_email_verified")
    val is_email_verified: Boolean? = null,
)
