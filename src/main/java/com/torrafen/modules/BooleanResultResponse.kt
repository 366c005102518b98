package com.torrafen.modules

import j9.b_2

/**
 * result is nullable, so callers must handle null separately from false.
 */
data class BooleanResultResponse(
    @field:b_2("result")
    val result:Boolean? = null
)
