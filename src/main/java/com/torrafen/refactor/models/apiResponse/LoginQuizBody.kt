/*
 * Wraps an optional QuizAppData under the single JSON key quizAppData.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

data class LoginQuizBody(
    @SerializedName("quizAppData")
    var quizAppData: QuizAppData? = null
)
