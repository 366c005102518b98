/*
 * Holds one quiz question as Gson parses it from JSON, mapping snake_case keys such as is_required
 * and correct_answer onto nullable Kotlin properties.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON leaves its property null;
 * isOthersAllowed is the only read-only property, and choices nests a list of ChoicesItemQuiz.
 */
data class QuestionsItemQuiz(

  @field:SerializedName("is_required")
  var isRequired: Boolean? = null,
  @field:SerializedName("description")
  var description: String? = null,
  @field:SerializedName("_id")
  var id: String? = null,
  @field:SerializedName("marks")
  var marks: Int? = null,
  @field:SerializedName("type")
  var type: String? = null,
  @field:SerializedName("title")
  var title: String? = null,
  @field:SerializedName("choices")
  var choices: List<ChoicesItemQuiz>? = null,
  @field:SerializedName("is_others_allowed")
  val isOthersAllowed: Boolean? = null,
  @field:SerializedName("is_options_shuffled")
  var isOptionsShuffled: Boolean? = null,
  @field:SerializedName("attachment")
  var attachment: Attachment? = null,
  @field:SerializedName("correct_answer")
  var correctAnswer: String? = null,
  @field:SerializedName("max_value")
  var maxValue: Int? = null,
  @field:SerializedName("form_title")
  var form_title: String? = null
)
