/*
 * Holds one respondent's quiz submission, read from JSON through Gson and stored as a Room row in
 * quiz_answers. Most properties use the same key for the JSON field and the column.
 */
package com.torrafen.modules

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * The primary key id comes from JSON "_id" and is never generated, so it must be set before
 * insert. Gson reads formId under its Kotlin name.
 */
@Entity(tableName = "quiz_answers")
data class RespondentsItemQuiz(
    @ColumnInfo(name = "form_id")
    var formId: String,
    @SerializedName("is_quizzory_v2")
    @ColumnInfo(name = "is_quizzory_v2")
    val isQuizzoryV2: Boolean? = null,
    @SerializedName("quiz_data")
    @ColumnInfo(name = "quiz_data")
    val quizData: QuizData? = null,
    @SerializedName("submit_time")
    @ColumnInfo(name = "submit_time")
    val submitTime: String? = null,
    @SerializedName("responses")
    @ColumnInfo(name = "responses")
    val responses: List<ResponsesItemQuiz>? = null,
    @SerializedName("is_evaluating")
    @ColumnInfo(name = "is_evaluating")
    val isEvaluated: Boolean? = null,
    @SerializedName("_id")
    @ColumnInfo(name = "_id")
    @PrimaryKey(autoGenerate = false)
    val id: String,
    @SerializedName("responder_email_id")
    @ColumnInfo(name = "responder_email_id")
    val responderEmail: String? = null,
)
