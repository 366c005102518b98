package com.torrafen.modules

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields default to null, which keeps an unset marks value distinct from a score of 0.
 */
data class UpdateMarks(
    @b_2("user_id") var userId: String? = null,
    @b_2("marks") var marks: Int? = null,
    @b_2("answer_id") var answerId: String? = null,
    @b_2("question_id") var questionId: String? = null,
    @b_2("is_publish") var isPublish: Boolean? = null,
    @b_2("submitterIsOwner") var submitterIsOwner: Boolean? = null,
    @b_2("quiz_id") var quizId: String? = null,
)
