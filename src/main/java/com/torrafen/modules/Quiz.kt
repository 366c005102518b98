/*
 * Defines the quiz record that arrives as JSON through Gson and is kept in a Room database table,
 * so one class serves both paths. Every field carries a matching JSON key and column name, which
 * lets a parsed server response be stored without mapping. Apart from the id, every field is
 * nullable and defaults to null, so a key that is absent from the JSON comes through as null
 * rather than failing. Nested objects and lists such as settings, pages and collaborators are not
 * plain column types, so Room can store them only through type converters known to the database.
 */
package com.torrafen.modules

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Rows live in the "quiz" table, keyed by the "_id" string from the JSON. Because autoGenerate is
 * false, Room never creates the key, so every quiz must carry its own id before it is inserted.
 * Rows that share an id are treated as the same record. The appSource default of "SASH" applies
 * only when the object is built through the Kotlin constructor with that argument left out.
 */
@Entity(tableName = "quiz")
data class Quiz(

	@SerializedName("response_count")
	@ColumnInfo(name = "response_count")
	var responseCount: Int? = null,

	@SerializedName("date_edited")
	@ColumnInfo(name = "date_edited")
	var dateEdited: String? = null,

	@SerializedName("date_created")
	@ColumnInfo(name = "date_created")
	var dateCreated: String? = null,

	@SerializedName("abuse_scan_result")
	@ColumnInfo(name = "abuse_scan_result")
	var abuseScanResult: AbuseScanResult? = null,

	@SerializedName("setting")
	@ColumnInfo(name = "setting")
	var setting: Setting? = null,

	@SerializedName("blocked_words_found")
	@ColumnInfo(name = "blocked_words_found")
	var blockedWordsFound: List<String?>? = null,

	@SerializedName("is_quizzory_v2")
	@ColumnInfo(name = "is_quizzory_v2")
	var isQuizzoryV2: Boolean? = null,

	@SerializedName("unique_form_id")
	@ColumnInfo(name = "unique_form_id")
	var uniqueFormId: String? = null,

	@SerializedName("is_quiz")
	@ColumnInfo(name = "is_quiz")
	var isQuiz: Boolean? = null,

	@SerializedName("quiz_data")
	@ColumnInfo(name = "quiz_data")
	var quizData: QuizData? = null,

	@SerializedName("updation_source")
	@ColumnInfo(name = "updation_source")
	var updationSource: String? = null,

	@SerializedName("user_id")
	@ColumnInfo(name = "user_id")
	var userId: String? = null,

	@SerializedName("creation_source")
	@ColumnInfo(name = "creation_source")
	var creationSource: String? = null,

	@SerializedName("is_valid")
	@ColumnInfo(name = "is_valid")
	var isValid: Boolean? = null,

	@SerializedName("__v")
	@ColumnInfo(name = "__v")
	var V: Int? = null,

	@SerializedName("date_favoured")
	@ColumnInfo(name = "date_favoured")
	var date_favoured: Long? = null,

	@SerializedName("theme")
	@ColumnInfo(name = "theme")
	var theme: String? = null,

	@SerializedName("_id")
	@ColumnInfo(name = "_id")
	@PrimaryKey(autoGenerate = false)
	var id: String,

	@SerializedName("web_app_version")
	@ColumnInfo(name = "web_app_version")
	var webAppVersion: Double? = null,

	@SerializedName("feature_version")
	@ColumnInfo(name = "feature_version")
	var featureVersion: Double? = null,

	@SerializedName("welcome_screen")
	@ColumnInfo(name = "welcome_screen")
	var welcomeScreen: WelcomeScreen? = null,

	@SerializedName("is_publish")
	@ColumnInfo(name = "is_publish")
	var isPublish: Boolean? = null,

	@SerializedName("storage_used")
	@ColumnInfo(name = "storage_used")
	var storageUsed: Long? = null,

	@SerializedName("pages")
	@ColumnInfo(name = "pages")
	var pages: List<PagesItemQuiz?>? = null,

	@SerializedName("collaborators")
	@ColumnInfo(name = "collaborators")
	var collaborators: List<Collaborators?>? = null,

	@SerializedName("last_edited_by")
	@ColumnInfo(name = "last_edited_by")
	var lastEditedBy: String? = null,

	@SerializedName("subscription_data")
	@ColumnInfo(name = "subscription_data")
	var subscriptionData: SubscriptionData? = null,

	@SerializedName("app_source")
	@ColumnInfo(name = "app_source")
	var appSource: String? = "SASH"

)
