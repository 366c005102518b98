/*
 * Holds one form record decoded by Gson, each property filled from the JSON key named in its
 * SerializedName annotation. Pages decode into PagesItem lists, which carry the questions.
 */
package com.torrafen.kotlin_migration.modules

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, which gives a no-argument constructor, so keys absent from the
 * JSON stay null.
 */
data class FormData(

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

	@field:SerializedName("pages")
	val pages: List<PagesItem>? = null,

	@field:SerializedName("user_id")
	val userId: String? = null,

	@field:SerializedName("creation_source")
	val creationSource: String? = null,

	@field:SerializedName("v")
	val V: Int? = null,

	@field:SerializedName("is_valid")
	val isValid: Boolean? = null,

	@field:SerializedName("theme")
	val theme: String? = null,

	@field:SerializedName("_id")
	val id: String? = null,

	@field:SerializedName("welcome_screen")
	val welcomeScreen: WelcomeScreen? = null,

	@field:SerializedName("storage_used")
	val storageUsed: Int? = null
)
