/*
 * Reads an optional result string; as a plain class it gets no generated equals or copy.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

class FavouriteResult(
    @field:SerializedName("result")
    val result: String? = null
)
