/*
 * Maps JSON with a required result Boolean and a nullable user_can_save_data flag.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class DeleteResponseFormResponse(
    @field:SerializedName("result")
    val result: Boolean,
    @field:SerializedName("user_can_save_data")
    val user_can_save_data: Boolean? = null
)
