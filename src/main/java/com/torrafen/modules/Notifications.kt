/*
 * Wraps a JSON result array; the list and each entry may be null.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class Notifications(
	@SerializedName("result")
	val result: List<NotificationsTable?>? = null
)
