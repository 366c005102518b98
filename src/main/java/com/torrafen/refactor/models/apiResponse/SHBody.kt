/*
 * Gson-mapped body carrying an optional user id under the "user_id" key.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

data class SHBody(
    @SerializedName("user_id")
    val userId: String? = null
)
