/*
 * Embedded settings object used by forms, quizzes and their drafts. Most flags are nullable, so
 * callers must treat null as a third state beside true and false. Only the response-limit flag and
 * the three display flags near the end are plain Booleans. Texts and times are nullable strings
 * taken from the JSON as they are.
 */
package com.torrafen.refactor.models.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject

/**
 * A form's or quiz's settings, embedded in it. Keys missing from the JSON leave the flags null.
 */
open class Setting : EmbeddedRealmObject {
    @SerializedName("show_progress")
    var showProgress: Boolean? = null

    @SerializedName("allow_summary_view")
    var allowSummaryView: Boolean? = null

    @SerializedName("is_email")
    var isEmail: Boolean? = null

    @SerializedName("is_active")
    var isActive: Boolean? = null

    @SerializedName("allow_multiple_submit")
    var allowMultipleSubmit: Boolean? = null

    @SerializedName("allow_response_edit")
    var allowResponseEdit: Boolean? = null

    @SerializedName("is_show_correct_answer")
    var isShowCorrectAnswer: Boolean? = null

    @SerializedName("show_question_number")
    var showQuestionNumber: Boolean? = null

    @SerializedName("is_shuffled")
    var isShuffled: Boolean? = null

    @SerializedName("is_public")
    var isPublic: Boolean? = null

    @SerializedName("is_show_logo")
    var isShowLogo: Boolean? = null

    @SerializedName("show_app_ad")
    var showAppAd: Boolean? = null

    @SerializedName("notifications")
    var notifications: Boolean? = null

    /**
     * This flag and the three show flags after it are non-null: a missing key leaves them false,
     * never null.
     */
    @SerializedName("is_response_limit_reached")
    var isResponseLimitReached: Boolean = false

    @SerializedName("show_estimated_time")
    var showEstimatedTime: Boolean = false

    @SerializedName("show_question_count")
    var showQuestionCount: Boolean = false

    @SerializedName("show_question_marks")
    var showQuestionMarks: Boolean = false

    /**
     * Kept as plain text as it arrives in the JSON.
     */
    @SerializedName("passcode")
    var passcode: String? = null

    @SerializedName("confirmation_message")
    var confirmationMessage: String? = null

    /**
     * Both times are text. CommonUtils.closingTime parses an opening time with toLongOrNull and
     * uses the current minute when it is not a number.
     */
    @SerializedName("auto_open_time")
    var formOpeningTime: String? = null

    @SerializedName("auto_close_time")
    var formClosingTime: String? = null

    @SerializedName("redirect_url")
    var redirectUrl: String? = null
}
