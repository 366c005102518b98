/*
 * Holds a single non-null Boolean that Gson fills from the JSON field "result".
 */
package com.torrafen.kotlin_migration.modules

import com.google.gson.annotations.SerializedName

data class DeleteResponseFormResponse(

	@field:SerializedName("result")
	val result: Boolean
)
