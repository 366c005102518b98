/*
 * Gson model of a sign-up reply: a result flag, a token, and existing-user and email-verified
 * flags.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

/**
 * Property names keep the JSON snake_case form; each one is null when its key is missing.
 */
data class SignUpResponse(
    @field:SerializedName("result")
    val result: Boolean? = null,
    @field:SerializedName("token")
    val token: String? = null,
    @field:SerializedName("is_existing_user")
    val is_existing_user: Boolean? = null,
    @field:SerializedName("is_email_verified")
    val is_email_verified: Boolean? = null
)
