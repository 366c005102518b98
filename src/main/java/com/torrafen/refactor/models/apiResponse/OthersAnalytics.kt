/*
 * Gson-mapped count and string list, each null if its key is missing.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

data class OthersAnalytics(
    @SerializedName("count") val count: Long?,
    @SerializedName("values") val values: List<String>?
)
