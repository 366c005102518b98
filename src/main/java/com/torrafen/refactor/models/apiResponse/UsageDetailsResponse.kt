/*
 * Both usage totals are non-null Longs with no defaults, unlike the nullable fields of the other
 * responses.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

data class UsageDetailsResponse(
    @SerializedName("total_user_storage")
    val totalUserStorage: Long,
    @SerializedName("total_user_response_count")
    val totalUserResponseCount: Long,
)
