/*
 * Reads the result and token keys into nullable strings that default to null.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("result") val result: String? = null,
    @SerializedName("token") val token: String? = null
)
