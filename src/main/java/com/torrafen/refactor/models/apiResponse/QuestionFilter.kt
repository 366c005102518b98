/*
 * Gson-mapped filter on one question, identified by question id, question type and filter type.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

/**
 * Filter text and choice id are optional and stay null unless set.
 */
data class QuestionFilter(
    @SerializedName("question_id")
    val questionId: String,
    @SerializedName("question_type")
    val questionType: String,
    @SerializedName("filter_type")
    val filterType: String,
    @SerializedName("filter_text")
    val filterText: String? = null,
    @SerializedName("choice_id")
    val choiceId: String? = null
)
