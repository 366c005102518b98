/*
 * JSON body that sends a single user_id, which may be null.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

class StorageBody(
    @field:SerializedName("user_id")
    val user_id: String? = null
)
