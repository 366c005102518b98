/*
 * Gson model for a reply whose result is an optional string.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

data class FavouriteResult(
    @SerializedName("result")
    val result:String?=null
)
