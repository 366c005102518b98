/*
 * Holds an OAuth-style token set under snake_case JSON keys for Gson; any key missing from the
 * JSON leaves its property null.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class Tokens(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("scope") val scope: String? = null,
    @SerializedName("expiry_date") val expiryDate: Long? = null,
    @SerializedName("id_token") val idToken: String? = null,
    @SerializedName("token_type") val tokenType: String? = null
)
