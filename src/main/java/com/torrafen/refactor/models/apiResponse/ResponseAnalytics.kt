/*
 * Per-question analytics read by Gson: skipped count, question type, choices, slider total and
 * others data.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

/**
 * choices has no SerializedName, so Gson reads it from the key "choices".
 */
data class ResponseAnalytics(
    @SerializedName("question_id") val questionId: String,
    @SerializedName("skipped_count") val skippedCount: Long,
    @SerializedName("question_type") val questionType: String,
    val choices: List<AnalyticsChoice>?,
    @SerializedName("total_slider_sum") val totalSliderSum: Double?,
    @SerializedName("others") val othersAnalytics: OthersAnalytics?
)
