/*
 * Embedded score fields, all nullable Doubles, so fractional marks fit and a missing key gives
 * null. correctPercentage is stored as the server sends it and is not computed from the other
 * fields.
 */
package com.torrafen.refactor.models.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject

/**
 * The score of one quiz answer, embedded in its QuizData.
 */
open class Results : EmbeddedRealmObject {
    @SerializedName("total")
    var total: Double? = null

    @SerializedName("correct")
    var correct: Double? = null

    @SerializedName("correct_percentage")
    var correctPercentage: Double? = null

    @SerializedName("wrong")
    var wrong: Double? = null

    @SerializedName("skipped")
    var skipped: Double? = null

    @SerializedName("is_evaluating")
    var isEvaluating: Boolean? = null
}
