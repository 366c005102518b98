/*
 * Carries optional welcome-screen flags and texts read by Gson from the snake_case keys named in
 * SerializedName; any field whose key is absent stays null.
 */
package com.torrafen.kotlin_migration.modules

import com.google.gson.annotations.SerializedName

data class WelcomeScreen (
	@SerializedName("show_screen") val showScreen : Boolean? = null,
	@SerializedName("show_button") val showButton : Boolean? = null,
	@SerializedName("description") val description : String? = null,
	@SerializedName("button_text") val buttonText : String? = null,
	@SerializedName("title") val title : String? = null

)
