/*
 * Holds one parsed answer, keyed by question_id, with its text, choice, choices or others values.
 */
package com.torrafen.kotlin_migration.modules

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other fields, choices defaults to an empty list when its key is missing.
 */
data class ResponsesItem(
    @SerializedName("text") val text: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("question_id") val questionId: String? = null,
    @SerializedName("choice") val choice: String? = null,
    @SerializedName("choices") val choices: List<String> = ArrayList(),
    @SerializedName("others") val others: String? = null
)
