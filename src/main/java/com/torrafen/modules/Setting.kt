/*
 * Holds one set of form settings that can be read from JSON through Gson and stored as a row of
 * the Room table named Setting. Gson matches each property to the snake_case key in its
 * @SerializedName annotation. Where a property also has @ColumnInfo, its Room column uses that
 * same key, so the object can move between JSON and the database without extra mapping.
 */
package com.torrafen.modules

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.google.gson.annotations.SerializedName

@Entity(tableName = "Setting")
data class Setting(

    @SerializedName("show_progress")
    @ColumnInfo(name = "show_progress")
    var showProgress: Boolean? = null,

    @SerializedName("allow_summary_view")
    @ColumnInfo(name = "allow_summary_view")
    var allowSummaryView: Boolean? = null,

    @SerializedName("is_email")
    @ColumnInfo(name = "is_email")
    var isEmail: Boolean? = null,

    @SerializedName("is_active")
    @ColumnInfo(name = "is_active")
    var isActive: Boolean? = null,

    @SerializedName("allow_multiple_submit")
    @ColumnInfo(name = "allow_multiple_submit")
    var allowMultipleSubmit: Boolean? = null,

    @SerializedName("allow_response_edit")
    @ColumnInfo(name = "allow_response_edit")
    var allowResponseEdit: Boolean? = null,

    @SerializedName("is_show_correct_answer")
    @ColumnInfo(name = "is_show_correct_answer")
    var isShowCorrectAnswer: Boolean? = null,

    @SerializedName("show_question_number")
    @ColumnInfo(name = "show_question_number")
    var showQuestionNumber: Boolean? = null,

    @SerializedName("is_shuffled")
    @ColumnInfo(name = "is_shuffled")
    var isShuffled: Boolean? = null,

    @SerializedName("is_public")
    @ColumnInfo(name = "is_public")
    var isPublic: Boolean? = null,

    @SerializedName("is_show_logo")
    @ColumnInfo(name = "is_show_logo")
    var isShowLogo: Boolean? = null,

    @SerializedName("show_app_ad")
    @ColumnInfo(name = "show_app_ad")
    var showAppAd: Boolean? = null,

    @SerializedName("notifications")
    @ColumnInfo(name = "notifications")
    var notifications: Boolean? = null,

    @SerializedName("is_response_limit_reached")
    @ColumnInfo(name = "is_response_limit_reached")
    var isResponseLimitReached: Boolean = false,

    @SerializedName("show_estimated_time")
    var showEstimatedTime: Boolean = false,

    @SerializedName("show_question_count")
    var showQuestionCount: Boolean = false,

    @SerializedName("show_question_marks")
    var showQuestionMarks: Boolean = false,

    @SerializedName("passcode")
    var passcode: String? = null,


    @SerializedName("confirmation_message")
    var confirmationMessage: String? = null,

    @SerializedName("auto_open_time")
    var formOpeningTime: String? = null,

    @SerializedName("auto_close_time")
    var formClosingTime: String? = null,


    @SerializedName("redirect_url")
    var redirectUrl: String? = null,

)
