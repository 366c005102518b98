/*
 * Describes a form as both a Room table row and a Gson JSON object, because every property carries
 * the same name in its column and serialized annotations. A form read from JSON can therefore be
 * stored and read back with the same field names on both sides. Only the primary key is required;
 * every other value is nullable and defaults to null, except appSource. Nested objects and lists
 * such as setting, pages, collaborators and blockedWordsFound are not plain column types, so Room
 * can only persist them through type converters registered for the database.
 */
package com.torrafen.modules

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Rows live in the "forms" table, keyed by the string id taken from "_id" and never generated by
 * Room, so each caller must supply it. Two forms with the same id share one row. As a data class,
 * equality and copy cover every constructor property, including nested lists. The "SASH" default
 * for appSource applies only when Kotlin code calls the constructor without that argument. Gson
 * cannot run that default here, because id has no default and so the class has no no-argument
 * constructor. A parsed JSON form without app_source therefore keeps appSource null.
 */
@Entity(tableName = "forms")
data class Form(
    @ColumnInfo(name = "is_quiz")
    @SerializedName("is_quiz")
    var isQuiz: Boolean? = null,

    @ColumnInfo(name = "creation_source")
    @SerializedName("creation_source")
    var creationSource: String? = null,

    @ColumnInfo(name = "updation_source")
    @SerializedName("updation_source")
    var updationSource: String? = null,

    @ColumnInfo(name = "web_app_version")
    @SerializedName("web_app_version")
    var webAppVersion: Double? = null,

    @ColumnInfo(name = "feature_version")
    @SerializedName("feature_version")
    var featureVersion: Double? = null,

    @ColumnInfo(name = "response_count")
    @SerializedName("response_count")
    var responseCount: Int? = null,

    @ColumnInfo(name = "date_edited")
    @SerializedName("date_edited")
    var dateEdited: String? = null,

    @ColumnInfo(name = "date_created")
    @SerializedName("date_created")
    var dateCreated: String? = null,

    @ColumnInfo(name = "setting")
    @SerializedName("setting")
    var setting: Setting? = null,

    @ColumnInfo(name = "blocked_words_found")
    @SerializedName("blocked_words_found")
    var blockedWordsFound: List<String>? = null,

    @ColumnInfo(name ="unique_form_id")
    @SerializedName("unique_form_id")
    var uniqueFormId: String? = null,

    @ColumnInfo(name = "pages")
    @SerializedName("pages")
    var pages: List<PagesItem>? = null,

    @ColumnInfo(name = "collaborators")
    @SerializedName("collaborators")
    var collaborators: List<Collaborators>? = null,

    @ColumnInfo(name = "user_id")
    @SerializedName("user_id")
    var userId: String? = null,

    @ColumnInfo(name = "is_valid")
    @SerializedName("is_valid")
    var isValid: Boolean? = null,

    @ColumnInfo(name = "__v")
    @SerializedName("__v")
    var V: Int? = null,

    @ColumnInfo(name = "date_favoured")
    @SerializedName("date_favoured")
    var date_favoured: Long? = null,

    @ColumnInfo(name = "is_abuse")
    @SerializedName("is_abuse")
    var isAbuse: Boolean? = null,

    @ColumnInfo(name = "theme")
    @SerializedName("theme")
    var theme: String? = null,

    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "_id")
    @SerializedName("_id")
    var id: String,

    @ColumnInfo(name = "welcome_screen")
    @SerializedName("welcome_screen")
    var welcomeScreen: WelcomeScreen? = null,

    @ColumnInfo(name = "storage_used")
    @SerializedName("storage_used")
    var storageUsed: Long? = null,

    @ColumnInfo(name = "last_edited_by")
    @SerializedName("last_edited_by")
    var lastEditedBy: String? = null,

    @ColumnInfo(name = "is_logic_enabled")
    @SerializedName("is_logic_enabled")
    var isLogicEnabled: Boolean? = null,

    @ColumnInfo(name = "spreadsheet_data")
    @SerializedName("spreadsheet_data")
    val spreadsheetData: SpreadSheetData? = null,

    @ColumnInfo(name = "user_info_form")
    @SerializedName("user_info_form")
    var userInfo: UserInfoForms? = null,

    @ColumnInfo(name = "subscription_data")
    @SerializedName("subscription_data")
    var subscriptionData: SubscriptionData? = null,

    @ColumnInfo(name = "app_source")
    @SerializedName("app_source")
    var appSource: String? = "SASH"
)
