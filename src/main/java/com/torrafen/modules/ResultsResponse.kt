/*
 * Gson maps a JSON result flag into a non-null Boolean property.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class ResultsResponse(

    @field:SerializedName("result")
    val result: Boolean
)
