/*
 * Gson reads the quiz payload from the "quizAppData" key, and it stays null when that key is
 * absent.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class GetQuizBody(

    @field:SerializedName("quizAppData")
    val quizAppData: QuizAppDataFetch? = null
)
