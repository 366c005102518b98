/*
 * Gson holder for a quiz's respondents list, which stays null when the key is absent.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class FormResponsesQuiz(
    @SerializedName("respondents") val respondents:List<RespondentsItemQuiz>? = null,
)
