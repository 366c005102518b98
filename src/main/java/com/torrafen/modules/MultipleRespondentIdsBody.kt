/*
 * Respondent and question id pair for JSON, both nullable with null defaults.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class MultipleRespondentIdsBody(

    @SerializedName("respondent_id")
    var respondentId: String? = null,
    @SerializedName("question_id")
    var questionId: String? = null)
