/*
 * Pairs a respondent id and a question id for JSON; both default to null.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class MultipleRespondentBodyQuiz(
    @SerializedName("respondent_id")
    var respondentId: String? = null,
    @SerializedName("question_id")
    var questionId: String? = null)
