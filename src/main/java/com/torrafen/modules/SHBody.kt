/*
 * Gson body holding a single nullable user_id, defaulting to null.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class SHBody(

    @field:SerializedName("user_id")
    val userId: String? = null
)
