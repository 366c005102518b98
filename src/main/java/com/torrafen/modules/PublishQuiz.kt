/*
 * Wraps an optional quiz id for JSON.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

/**
 * quizId defaults to null, giving a no-argument constructor.
 */
data class PublishQuiz(
    @SerializedName("quiz_id") val quizId: String? = null
)
