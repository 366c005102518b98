/*
 * Gson model with two non-null Long totals: user storage and user response count.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class UsageDetailsResponse constructor(
    @SerializedName("total_user_storage")
    val totalUserStorage : Long,
    @SerializedName("total_user_response_count")
    val totalUserResponseCount : Long
)
