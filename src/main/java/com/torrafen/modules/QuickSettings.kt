/*
 * Groups eight on/off settings as nullable Booleans, each bound by Gson to its own snake_case JSON
 * key.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

/**
 * Every flag defaults to null, so callers must treat null, meaning not given, apart from false
 * rather than assuming a Boolean value.
 */
data class QuickSettings(
    @SerializedName("show_question_number") val showQuestionNumber: Boolean? = null,
    @SerializedName("is_email") val isEmail: Boolean? = null,
    @SerializedName("allow_summary_view") val allowSummaryView: Boolean? = null,
    @SerializedName("is_active") val isActive: Boolean? = null,
    @SerializedName("is_shuffled") val isShuffled: Boolean? = null,
    @SerializedName("allow_multiple_submit") val allowMultipleSubmit: Boolean? = null,
    @SerializedName("is_show_logo") val isShowLogo: Boolean? = null,
    @SerializedName("notifications") val notifications: Boolean? = null
)
