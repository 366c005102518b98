/*
 * Gson model naming one question by its form_id and question_id; both default to null.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class ArrayListOfQuestions(
    @SerializedName("form_id") var formIds: String? = null,
    @SerializedName("question_id") var questionId: String? = null,

)
