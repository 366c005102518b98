package com.torrafen.modules

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same fields as MultipleRespondentIdsBody, but data-class equals never matches across types.
 */
data class MultipleRespondentBody(
    @b_2("respondent_id")
    var respondentId: String? = null,
    @b_2("question_id")
    var questionId: String? = null)
