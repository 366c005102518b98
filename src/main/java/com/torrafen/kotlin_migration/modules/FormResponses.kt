/*
 * Holds a form's respondent list decoded by Gson, with formId read from the form_id key and id
 * from the _id key.
 */
package com.torrafen.kotlin_migration.modules

import com.google.gson.annotations.SerializedName

data class FormResponses(

	@field:SerializedName("respondents")
	val respondents: List<RespondentsItem>? = null,

	@field:SerializedName("v")
	val V: Int? = null,

	@field:SerializedName("form_id")
	val formId: String? = null,

	@field:SerializedName("_id")
	val id: String? = null
)
