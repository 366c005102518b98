/*
 * Holds a single nullable boolean read from the JSON key "result".
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class BooleanResultResponse(
    @field:SerializedName("result")
    val result:Boolean? = null
)
