package com.torrafen.modules

import com.google.gson.annotations.SerializedName

/**
 * The plain answer of a status update: {"result": true|false}.
 */
data class BaseResponseModule(
    @SerializedName("result") val result: Boolean? = null
)
