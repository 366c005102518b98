/*
 * Gson model of a quiz form template, with nested setting, quiz data, page and welcome screen
 * objects; timestamps stay as raw strings.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class ShTemplatesQuiz(

	@field:SerializedName("response_count")
	val responseCount: Int? = null,

	@field:SerializedName("date_edited")
	val dateEdited: String? = null,

	@field:SerializedName("date_created")
	val dateCreated: String? = null,

	@field:SerializedName("setting")
	val setting: Setting? = null,

	@field:SerializedName("unique_form_id")
	val uniqueFormId: String? = null,

	@field:SerializedName("quiz_data")
	val quizData: QuizData? = null,

	@field:SerializedName("is_quiz")
	val isQuiz: Boolean? = null,

	@field:SerializedName("pages")
	val pages: List<PagesItemQuiz>? = null,

	@field:SerializedName("user_id")
	val userId: String? = null,

	@field:SerializedName("__v")
	val V: Int? = null,

	@field:SerializedName("theme")
	val theme: String? = null,

	@field:SerializedName("category")
	val category: String? = null,

	@field:SerializedName("welcome_screen")
	val welcomeScreen: WelcomeScreen? = null
)
