/*
 * Gson model pairing a user id with its Tokens; missing keys leave null.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class AccessToken (

	@SerializedName("user_id") var userId : String? = null,
	@SerializedName("tokens") val tokens : Tokens? = null


)
