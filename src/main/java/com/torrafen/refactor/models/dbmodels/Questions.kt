/*
 * Holds one form question as an embedded Realm object that Gson fills from JSON, mapping each
 * field to a snake_case key. The choices, rows and columns lists all use ChoicesItem and start
 * empty rather than null. The scalar fields start as null.
 */
package com.torrafen.refactor.models.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.annotations.Ignore

/**
 * As an EmbeddedRealmObject, each instance is stored inside a parent object, so id below is an
 * ordinary field rather than a Realm primary key.
 */
open class Questions : EmbeddedRealmObject {

    @SerializedName("max_value")
    var maxValue: Int? = null

    @SerializedName("is_required")
    var isRequired: Boolean? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("_id")
    var id: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("choices")
    var choices: RealmList<ChoicesItem> = realmListOf()

    @SerializedName("is_others_allowed")
    var isOthersAllowed: Boolean? = null

    @SerializedName("is_options_shuffled")
    var isOptionsShuffled: Boolean? = null

    @SerializedName("correct_answer")
    var correctAnswer: String? = null

    @SerializedName("attachment")
    var attachment: Attachment? = null

    @SerializedName("logic_question_id")
    var logicQuestionId: String? = null

    @SerializedName("target_question_id")
    var targetQuestionId: String? = null

    @SerializedName("is_logic_enabled")
    var isLogicEnabled: Boolean? = null

    @SerializedName("rows")
    var rows: RealmList<ChoicesItem> = realmListOf()

    @SerializedName("columns")
    var columns: RealmList<ChoicesItem> = realmListOf()

    @SerializedName("start_label")
    var startLabel: String? = null

    @SerializedName("center_label")
    var centerLabel: String? = null

    @SerializedName("end_label")
    var endLabel: String? = null

    @SerializedName("terms_and_conditions")
    var termsAndConditions: String? = null

    /**
     * Nothing here checks that the minimum is below the maximum or that the step is positive; the
     * three slider values are kept exactly as received.
     */
    @SerializedName("slider_minimum_value")
    var sliderMinimumValue: Int? = null

    @SerializedName("slider_maximum_value")
    var sliderMaximumValue: Int? = null

    @SerializedName("slider_steps_value")
    var sliderStepsValue: Int? = null

    // Not persisted by Realm; only carried through JSON
    @Ignore
    @SerializedName("form_title")
    var formTitle: String? = null

    /**
     * The explicit no-argument constructor lets Realm and Gson create an empty instance and then
     * assign its fields.
     */
    constructor() {}
}
