/*
 * Request body serialized as JSON with one user_id field, empty by default.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class NotificationsBody(
	@SerializedName("user_id")
	val user_id: String = ""
)
