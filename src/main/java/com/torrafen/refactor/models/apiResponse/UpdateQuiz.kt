/*
 * A plain class, not a data class, so it has no generated equals or copy. It holds one Quiz under
 * quizAppData.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName
import com.torrafen.refactor.models.dbmodels.Quiz

class UpdateQuiz(
    @SerializedName("quizAppData")
    var quizAppData: Quiz? = null,
)
