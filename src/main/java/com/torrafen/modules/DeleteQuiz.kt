/*
 * Wraps a DeleteForm so that it is written under the quizAppData key, and it may be null.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class DeleteQuiz(
    @SerializedName("quizAppData")
    var deleteForm: DeleteForm? = null
)
