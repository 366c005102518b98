/*
 * Mutable Gson body carrying quiz and question ids, both nullable.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class ResourceByQuizQuestionIdsBody(@field:SerializedName("quiz_id")
                                         var formIds: String? = null,
                                         @field:SerializedName("question_id")
                                         var questionId: String? = null
)
