/*
 * Describes a welcome screen for both Gson and the WelcomeScreen Room table, using the same names
 * for JSON keys and columns.
 */
package com.torrafen.modules

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a null Boolean flag means its key was absent, which is distinct
 * from an explicit false.
 */
@Entity(tableName = "WelcomeScreen")
data class WelcomeScreen(
    @ColumnInfo(name = "show_screen")
    @SerializedName("show_screen")
    var showScreen: Boolean? = null,

    @ColumnInfo(name = "show_button")
    @SerializedName("show_button")
    var showButton: Boolean? = null,

    @ColumnInfo(name = "description")
    @SerializedName("description")
    var description: String? = null,

    @ColumnInfo(name = "button_text")
    @SerializedName("button_text")
    var buttonText: String? = null,

    @ColumnInfo(name = "title")
    @SerializedName("title")
    var title: String? = null
)
