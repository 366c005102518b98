/*
 * Holds optional on/off flags deserialized with Gson, where each property is bound by its
 * SerializedName annotation to a snake_case JSON key rather than to its Kotlin name.
 */
package com.torrafen.kotlin_migration.modules

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON, or a Setting built in code
 * without arguments, leaves that flag null rather than false; callers must treat null as a third
 * state.
 */
data class Setting (

	@SerializedName("show_progress") val showProgress : Boolean? = null,
	@SerializedName("allow_summary_view") val allowSummaryView : Boolean? = null,
	@SerializedName("is_email") val isEmail : Boolean? = null,
	@SerializedName("is_active") val isActive : Boolean? = null,
	@SerializedName("allow_multiple_submit") val allowMultipleSubmit : Boolean? = null,
	@SerializedName("allow_response_edit") val allowResponseEdit : Boolean? = null,
	@SerializedName("is_show_correct_answer") val isShowCorrectAnswer : Boolean? = null,
	@SerializedName("show_question_number") val showQuestionNumber : Boolean? = null,
	@SerializedName("is_shuffled") val isShuffled : Boolean? = null,
	@SerializedName("is_public") val isPublic : Boolean? = null,
	@SerializedName("is_show_logo") val isShowLogo : Boolean? = null,
	@SerializedName("show_app_ad") val showAppAd : Boolean? = null,
	@SerializedName("notifications") val notifications : Boolean? = null
)
