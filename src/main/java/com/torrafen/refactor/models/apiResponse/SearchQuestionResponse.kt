/*
 * Gson fills this from the JSON keys result and questionsData, and a missing key leaves its field
 * null.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName
import com.torrafen.refactor.models.dbmodels.Questions

data class SearchQuestionResponse(
    @SerializedName("result")
    val result: String? = null,
    @SerializedName("questionsData")
    val questionsData: List<Questions>? = null
)
