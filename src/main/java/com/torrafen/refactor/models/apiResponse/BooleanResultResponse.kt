/*
 * Gson model for a reply carrying one optional boolean result.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

data class BooleanResultResponse(
    @SerializedName("result")
    val result:Boolean? = null
)
