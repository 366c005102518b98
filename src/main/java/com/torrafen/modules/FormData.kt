/*
 * Describes one form, both as Gson decodes it from JSON and as a row of the Room table FormData.
 * Each property pairs a snake_case JSON key with a column of the same name, such as date_edited or
 * _id. Every property is nullable and defaults to null, so a key missing from the JSON leaves its
 * property null, and the class can be built with no arguments.
 */
package com.torrafen.modules

import androidx.room.ColumnInfo
import androidx.room.Entity

import com.google.gson.annotations.SerializedName

/**
 * spreadsheetData has no ColumnInfo, so Room names its column after the property, while Gson still
 * reads it from the spreadsheet_data key.
 */
@Entity(tableName = "FormData")
data class FormData(

    @SerializedName("response_count")
    @ColumnInfo(name = "response_count")
    val responseCount: Int? = null,

    @SerializedName("date_edited")
    @ColumnInfo(name = "date_edited")
    val dateEdited: String? = null,

    @SerializedName("date_created")
    @ColumnInfo(name = "date_created")
    val dateCreated: String? = null,

    @SerializedName("setting")
    @ColumnInfo(name = "setting")
    val setting: Setting? = null,

    @SerializedName("unique_form_id")
    @ColumnInfo(name = "unique_form_id")
    val uniqueFormId: String? = null,

    @SerializedName("pages")
    @ColumnInfo(name = "pages")
    val pages: List<PagesItem>? = null,

    @SerializedName("user_id")
    @ColumnInfo(name = "user_id")
    val userId: String? = null,

    @SerializedName("creation_source")
    @ColumnInfo(name = "creation_source")
    val creationSource: String? = null,

    @SerializedName("v")
    @ColumnInfo(name = "v")
    val V: Int? = null,

    @SerializedName("is_valid")
    @ColumnInfo(name = "is_valid")
    val isValid: Boolean? = null,

    @SerializedName("theme")
    @ColumnInfo(name = "theme")
    val theme: String? = null,

    @SerializedName("_id")
    @ColumnInfo(name = "_id")
    val id: String? = null,

    @SerializedName("welcome_screen")
    @ColumnInfo(name = "welcome_screen")
    val welcomeScreen: WelcomeScreen? = null,

    @SerializedName("storage_used")
    @ColumnInfo(name = "storage_used")
    val storageUsed: Long? = null,

    @SerializedName("spreadsheet_data")
    val spreadsheetData : SpreadSheetData? = null,
)
