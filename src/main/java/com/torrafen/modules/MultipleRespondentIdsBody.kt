package com.torrafen.modules

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same fields as MultipleRespondentBody; instances of the two types never compare equal.
 */
data class MultipleRespondentIdsBody(

    @b_2("respondent_id")
    var respondentId: String? = null,
    @b_2("question_id")
    var questionId: String? = null)
