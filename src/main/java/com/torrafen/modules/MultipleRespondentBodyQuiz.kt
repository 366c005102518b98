package com.torrafen.modules

import com.google.gson.annotations.SerializedName as b_2

/**
 * Separate type with identical fields, so it is never equal to MultipleRespondentBody.
 */
data class MultipleRespondentBodyQuiz(
    @b_2("respondent_id")
    var respondentId: String? = null,
    @b_2("question_id")
    var questionId: String? = null)
