/*
 * Holds one parsed respondent record and its list of answer items.
 */
package com.torrafen.kotlin_migration.modules

import com.google.gson.annotations.SerializedName

/**
 * isSelectedDelete has no SerializedName and defaults to false rather than null.
 */
data class RespondentsItem(
    @SerializedName("submit_time") val submitTime: String? = null,
    @SerializedName("responses") var responses: List<ResponsesItem>? = null,
    @SerializedName("_id") val id: String? = null,
    @SerializedName("storage_used") val storageUsed: Int? = null,
    var isSelectedDelete: Boolean = false
)
