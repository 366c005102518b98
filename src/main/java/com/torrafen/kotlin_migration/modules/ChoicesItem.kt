/*
 * Models one choice whose "_id" and "label" JSON fields Gson maps onto nullable properties
 * defaulting to null.
 */
package com.torrafen.kotlin_migration.modules

import com.google.gson.annotations.SerializedName

data class ChoicesItem(

	@field:SerializedName("_id")
	val id: String? = null,

	@field:SerializedName("label")
	val label: String? = null
)
