/*
 * Holds one form page decoded by Gson, with its title, _id and question list, each nullable.
 */
package com.torrafen.kotlin_migration.modules

import com.google.gson.annotations.SerializedName

data class PagesItem(

	@field:SerializedName("questions")
	val questions: List<QuestionsItem>? = null,

	@field:SerializedName("_id")
	val id: String? = null,

	@field:SerializedName("title")
	val title: String? = null
)
