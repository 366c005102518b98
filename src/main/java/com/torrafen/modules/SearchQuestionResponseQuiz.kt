/*
 * Same shape as SearchQuestionResponse, but questionsData holds QuestionsItemQuiz entries instead
 * of QuestionsItem.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class SearchQuestionResponseQuiz(

    @field:SerializedName("result")
    val result: String? = null,

    @field:SerializedName("questionsData")
    val questionsData: List<QuestionsItemQuiz>? = null
)
