/*
 * Carries the marks awarded to one answer of one question in a quiz, keyed by snake_case names
 * except "submitterIsOwner". All fields are nullable with null defaults, so the class can be built
 * with no arguments and filled in afterwards.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class UpdateMarks(
    @SerializedName("user_id") var userId: String? = null,
    @SerializedName("marks") var marks: Int? = null,
    @SerializedName("answer_id") var answerId: String? = null,
    @SerializedName("question_id") var questionId: String? = null,
    @SerializedName("is_publish") var isPublish: Boolean? = null,
    @SerializedName("submitterIsOwner") var submitterIsOwner: Boolean? = null,
    @SerializedName("quiz_id") var quizId: String? = null,
)
