/*
 * Gson response holding a result string and a nullable questionsData list of QuestionsItem
 * entries.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class SearchQuestionResponse(

    @field:SerializedName("result")
    val result: String? = null,

    @field:SerializedName("questionsData")
    val questionsData: List<QuestionsItem>? = null
)
