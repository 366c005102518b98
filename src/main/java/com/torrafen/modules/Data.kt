/*
 * Holds four optional strings that Gson maps from JSON keys of the same names, so any absent key
 * stays null.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("ogVideo")
    val ogVideo: String? = null,
    @SerializedName("ogTitle")
    val ogTitle: String? = null,
    @SerializedName("ogDescription")
    val ogDescription: String? = null,
    @SerializedName("ogImage")
    val ogImage: String? = null
)
