/*
 * Describes one question parsed by Gson, binding snake_case JSON keys to camelCase properties
 * through SerializedName.
 */
package com.torrafen.kotlin_migration.modules

import com.google.gson.annotations.SerializedName

/**
 * Each property defaults to null, so any key missing from the JSON stays null.
 */
data class QuestionsItem(
    @SerializedName("is_required") val isRequired: Boolean? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("_id") val id: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("max_value") val maxValue: Int? = null,
    @SerializedName("choices") val choices: List<ChoicesItem>? = null,
    @SerializedName("is_others_allowed") val isOthersAllowed: Boolean? = null
)
