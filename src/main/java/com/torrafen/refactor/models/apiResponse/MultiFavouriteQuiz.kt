/*
 * Same shape as MultiFavourite, but quizIds defaults to an empty list rather than null.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

data class MultiFavouriteQuiz(
    @SerializedName("quiz_ids")
    var quizIds: List<String> = emptyList(),

    @SerializedName("date_favoured")
    var dateFavoured: String?
)
