/*
 * Wraps an optional quizAppData payload under "quizAppData", null by default.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

data class AllQuizBody(
        @SerializedName("quizAppData")
        val quizAppData: QuizAppDataFetch? = null,
)
