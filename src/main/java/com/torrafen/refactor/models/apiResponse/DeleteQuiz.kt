/*
 * Wraps a DeleteForm under the JSON key quizAppData, null by default.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

data class DeleteQuiz(
    @SerializedName("quizAppData")
    var deleteForm: DeleteForm? = null,
)
