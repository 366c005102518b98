package com.torrafen.modules

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable with a null default, so a partial token payload still builds an
 * instance.
 */
data class Tokens(
    @b_2("access_token") val accessToken: String? = null,
    @b_2("refresh_token") val refreshToken: String? = null,
    @b_2("scope") val scope: String? = null,
    @b_2("expiry_date") val expiryDate: Long? = null,
    @b_2("id_token") val idToken: String? = null,
    @b_2("token_type") val tokenType: String? = null
)
