/*
 * Pairs a quiz id with a list of answer ids, written as quiz_id and answer_ids.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class DeleteAnswerQuiz(
    @SerializedName("quiz_id")
    var quizId: String? = null,
    @SerializedName("answer_ids")
    var answerIds: List<String>? = null
)
