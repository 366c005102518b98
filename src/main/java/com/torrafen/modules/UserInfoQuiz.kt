/*
 * Gson wrapper holding a QuizAppData under the quizAppData key, null if absent.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class UserInfoQuiz constructor(
    @SerializedName("quizAppData")
    var quizAppData : QuizAppData? = null
)
