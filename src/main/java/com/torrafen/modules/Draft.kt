/*
 * Describes a saved form draft that is both a Gson payload and a Room row in the draft table. Each
 * property uses one snake_case name for its JSON key and for its column, so a parsed draft can be
 * stored without a mapping step. Only key is required; every other field defaults to null, so a
 * draft can be built from its key alone.
 */
package com.torrafen.modules

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Rows are identified by key, which Room does not generate, so the caller must set a unique value
 * before inserting. Room can store the nested types (QuizData, WelcomeScreen, Setting and the
 * lists) only through type converters registered with the database, because a column holds only
 * simple values.
 */
@Entity(tableName = "draft")
data class Draft(
	@SerializedName("is_quizzory_v2") @ColumnInfo(name = "is_quizzory_v2") val isQuizzoryV2: Boolean? = null,
	@SerializedName("quiz_data") @ColumnInfo(name = "quiz_data") var quizData: QuizData? = null,
	@SerializedName("is_quiz") @ColumnInfo(name = "is_quiz") var isQuiz: Boolean? = null,
	@SerializedName("pages") @ColumnInfo(name = "pages") var pages: MutableList<PagesItem>? = null,
	@SerializedName("quiz_pages") @ColumnInfo(name = "quiz_pages") var quiz_pages: List<PagesItemQuiz>? = null,
	@SerializedName("user_id") @ColumnInfo(name = "user_id") var userId: String? = null,
	@SerializedName("creation_source") @ColumnInfo(name = "creation_source") var creationSource: String? = null,
	@SerializedName("date_created") @ColumnInfo(name = "date_created") var dateCreated: Long? = null,
	@SerializedName("theme") @ColumnInfo(name = "theme") var theme: String? = null,
	@SerializedName("welcome_screen") @ColumnInfo(name = "welcome_screen") var welcomeScreen: WelcomeScreen? = null,
	@PrimaryKey(autoGenerate = false) @SerializedName("key") @ColumnInfo(name = "key") var key: String,
	@SerializedName("setting") @ColumnInfo(name = "setting") var setting: Setting? = null,
	@SerializedName("updation_source") @ColumnInfo(name = "updation_source") var updationSource: String? = null,
	@SerializedName("web_app_version") @ColumnInfo(name = "web_app_version") var webAppVersion: Double? = null,
	@SerializedName("response_count") @ColumnInfo(name = "response_count") var responseCount: Int? = null,
	@SerializedName("date_edited") @ColumnInfo(name = "date_edited") var dateEdited: String? = null,
	@SerializedName("blocked_words_found") @ColumnInfo(name = "blocked_words_found") var blockedWordsFound: MutableList<String>? = null,
	@SerializedName("unique_form_id") @ColumnInfo(name = "unique_form_id") var uniqueFormId: String? = null,
	@SerializedName("is_valid") @ColumnInfo(name = "is_valid") var isValid: Boolean? = null,
	@SerializedName("__v") @ColumnInfo(name = "__v") var V: Int? = null,
	@SerializedName("is_abuse") @ColumnInfo(name = "is_abuse") var isAbuse: Boolean? = null,
	@SerializedName("storage_used") @ColumnInfo(name = "storage_used") var storageUsed: Long? = null,
	@SerializedName("collaborators") @ColumnInfo(name = "collaborators") var collaborators: List<Collaborators>? = null,
	)
