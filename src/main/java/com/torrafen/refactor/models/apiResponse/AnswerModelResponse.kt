package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName
import com.torrafen.refactor.models.dbmodels.Answer
import com.torrafen.refactor.models.dbmodels.Quiz

/**
 * AnswerModelResponse class for deserialize api response data
 *
 * @property result contains result
 * @property answersData contains list of answers
 * @property answersCount contains count of total entries
 * @property quizData contains quiz data
 */
data class AnswerModelResponse(
        val result: String,
        @SerializedName("answers_data") val answersData: List<Answer> = emptyList(),
        @SerializedName("answers_count") val answersCount: Int,
        val quizData: Quiz
)
