/*
 * Carries one mark for an answer, along with the answer, question and quiz ids and a publish flag.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable vars that default to null, so a caller may set only some of them after
 * construction.
 */
data class MarksRequest(
    @SerializedName("marks")
    var marks: Int? = null,
    @SerializedName("answer_id")
    var answerId: String? = null,
    @SerializedName("question_id")
    var questionId: String? = null,
    @SerializedName("is_publish")
    var isPublish: Boolean? = null,
    @SerializedName("quiz_id")
    var quizId: String? = null
)
