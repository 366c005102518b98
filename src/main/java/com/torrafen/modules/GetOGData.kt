/*
 * Holds a Gson-read `Data` payload and a success flag, each null when its key is missing.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class GetOGData(

    @field:SerializedName("data")
    val data: Data? = null,

    @field:SerializedName("success")
    val success: Boolean? = null
)
