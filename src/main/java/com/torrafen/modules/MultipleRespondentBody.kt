/*
 * Pairs a respondent id with a question id as JSON; both default to null.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class MultipleRespondentBody(
    @SerializedName("respondent_id")
    var respondentId: String? = null,
    @SerializedName("question_id")
    var questionId: String? = null)
