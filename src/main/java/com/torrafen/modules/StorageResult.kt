/*
 * Gson model wrapping one Long result, which is null if the key is absent.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

class StorageResult(
    @field:SerializedName("result")
    val result: Long? = null
)
