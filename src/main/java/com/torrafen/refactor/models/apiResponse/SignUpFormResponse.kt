/*
 * Gson maps the snake_case keys onto these fields, and every field defaults to null, so an absent
 * flag reads as null, not false.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

data class SignUpFormResponse(
    @SerializedName("result")
    val result: Boolean? = null,
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("is_existing_user")
    val is_existing_user: Boolean? = null,
    @SerializedName("is_email_verified")
    val is_email_verified: Boolean? = null,
)
