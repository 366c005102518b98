/*
 * Optional on/off flag with hours and minutes, read by Gson; absent keys stay null.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class Duration(
	@SerializedName("is_enabled") var isEnabled: Boolean? = null,
	@SerializedName("hours") var hours: Int? = null,
	@SerializedName("minutes") var minutes: Int? = null
)
