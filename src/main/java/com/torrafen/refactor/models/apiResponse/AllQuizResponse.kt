/*
 * Carries Quiz entries from the "result" key in an ArrayList that starts empty.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName
import com.torrafen.refactor.models.dbmodels.Quiz
import java.util.ArrayList

data class AllQuizResponse(
        @SerializedName("result")
        val result: ArrayList<Quiz> = arrayListOf()
)
