/*
 * Gson model of six nullable Boolean flags about a user, such as whether they are existing, Google
 * or email-verified users.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

/**
 * A missing key leaves its flag null, so callers must tell null apart from false.
 */
data class ValidationResponse constructor(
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
    val is_email_verified: Boolean? = null
)
