/*
 * Holds the "result" string and the "token" read by Gson, either null if its key is missing.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class GetTokenUser(

    @field:SerializedName("result")
    val result: String? = null,

    @field:SerializedName("token")
    val token: String? = null
)
