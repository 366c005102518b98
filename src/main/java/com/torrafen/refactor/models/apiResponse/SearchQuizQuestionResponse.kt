/*
 * Gson fills this from result and questionsData, the same key the Questions variant uses, here
 * holding QuizQuestions.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName
import com.torrafen.refactor.models.dbmodels.QuizQuestions

data class SearchQuizQuestionResponse(
    @SerializedName("result")
    val result: String? = null,
    @SerializedName("questionsData")
    val questionsData: List<QuizQuestions>? = null
)
