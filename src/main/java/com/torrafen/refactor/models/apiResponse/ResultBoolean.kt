/*
 * Gson-mapped reply carrying a single non-null boolean under the "result" key.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

data class ResultBoolean(
    @SerializedName("result")
    val result: Boolean
)
