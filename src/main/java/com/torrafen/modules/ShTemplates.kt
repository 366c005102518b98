/*
 * Gson model of a template with pages, theme, category, welcome screen, setting and label, every
 * field nullable.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class ShTemplates(

    @field:SerializedName("pages")
    val pages: List<PagesItem>? = null,

    @field:SerializedName("theme")
    val theme: String? = null,

    @field:SerializedName("_id")
    val id: String? = null,

    @field:SerializedName("category")
    val category: String? = null,

    @field:SerializedName("welcome_screen")
    val welcomeScreen: WelcomeScreen? = null,

    @field:SerializedName("setting")
    val setting: Setting? = null,

    @field:SerializedName("label")
    val label: String? = null
)
