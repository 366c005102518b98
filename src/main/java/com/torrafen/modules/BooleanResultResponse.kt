package com.torrafen.modules

import com.google.gson.annotations.SerializedName as b_2

/**
 * result is nullable, so callers must handle null separately from false.
 */
data class BooleanResultResponse(
    @field:b_2("result")
    val result:Boolean? = null
)
