/*
 * Describes one survey or form question that is parsed from JSON by Gson and stored as a row by
 * Room, using one class for both. Each property's SerializedName gives its JSON key, and its
 * ColumnInfo, where present, gives its column name. Properties without ColumnInfo are still
 * columns, named after the Kotlin property, such as isOptionsShuffled or form_title. Every
 * property is nullable and defaults to null, so a key missing from the JSON leaves its property
 * null.
 */
package com.torrafen.modules

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor. Gson can use it, so absent keys keep their null defaults. The table name is fixed
 * to match the class name.
 */
@Entity(tableName = "QuestionsItem")
data class QuestionsItem(

    @SerializedName("is_required")
    @ColumnInfo(name = "is_required")
    var isRequired: Boolean? = null,

    @SerializedName("description")
    @ColumnInfo(name = "description")
    var description: String? = null,

    @SerializedName("_id")
    @ColumnInfo(name = "_id")
    var id: String? = null,

    @SerializedName("type")
    @ColumnInfo(name = "type")
    var type: String? = null,

    @SerializedName("title")
    @ColumnInfo(name = "title")
    var title: String? = null,

    @SerializedName("max_value")
    @ColumnInfo(name = "max_value")
    var maxValue: Int? = null,

    @SerializedName("choices")
    @ColumnInfo(name = "choices")
    var choices: List<ChoicesItem?>? = null,

    @SerializedName("is_others_allowed")
    @ColumnInfo(name = "is_others_allowed")
    var isOthersAllowed: Boolean? = null,

    @SerializedName("is_options_shuffled")
    var isOptionsShuffled: Boolean? = null,

    @SerializedName("correct_answer")
    @ColumnInfo(name = "correct_answer")
    val correct_answer: String? = null,

    @SerializedName("attachment")
    var attachment: Attachment? = null,

    @SerializedName("logic_question_id")
    var logicQuestionId: String? = null,

    @SerializedName("target_question_id")
    var targetQuestionId: String? = null,

    @SerializedName("is_logic_enabled")
    var isLogicEnabled: Boolean? = null,

    @SerializedName("rows")
    var rows: List<ChoicesItem?>? = null,

    @SerializedName("columns")
    var columns: List<ChoicesItem?>? = null,

    @SerializedName("start_label")
    var startLabel: String? = null,

    @SerializedName("center_label")
    var centerLabel: String? = null,

    @SerializedName("end_label")
    var endLabel: String? = null,

    @SerializedName("form_title")
    var form_title: String? = null,

    @SerializedName("slider_minimum_value")
    var sliderMinimumValue: Int? = null,

    @SerializedName("slider_maximum_value")
    var sliderMaximumValue: Int? = null,

    @SerializedName("slider_steps_value")
    var sliderStepsValue: Int? = null,

    @SerializedName("terms_and_conditions")
    var termsAndConditions: String? = null
)
