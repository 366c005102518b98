package com.torrafen.modules

import com.google.gson.annotations.SerializedName

/**
 * The SHBody is read from the "torraFen" key and is null when that key is absent.
 */
data class GetFormsBody(

    @field:SerializedName("torraFen")
    val torraFen: SHBody? = null
)
