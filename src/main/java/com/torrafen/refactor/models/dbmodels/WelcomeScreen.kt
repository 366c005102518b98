/*
 * Embedded in forms, quizzes and their drafts. showScreen and showButton are nullable, so a
 * missing key gives null; buttonText holds the button's label.
 */
package com.torrafen.refactor.models.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject

/**
 * The first page of a form or quiz; its title is the form's title.
 */
open class WelcomeScreen : EmbeddedRealmObject {
    @SerializedName("show_screen")
    var showScreen: Boolean? = null

    @SerializedName("show_button")
    var showButton: Boolean? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("button_text")
    var buttonText: String? = null

    @SerializedName("title")
    var title: String? = null
}
