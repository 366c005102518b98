/*
 * Pairs a quiz's form definition with its submitted responses, read from the formData and
 * formResponses keys.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class QuizAnswer(@field:SerializedName("formData")
                      val formData: Quiz? = null,
                      @field:SerializedName("formResponses")
                      val formResponses: FormResponsesQuiz? = null
)
