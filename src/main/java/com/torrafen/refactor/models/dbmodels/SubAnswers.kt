/*
 * Embedded per-question answer, with every field nullable. text and choice carry the answer in
 * whichever form the question type uses, and fileSize and marks are Longs.
 */
package com.torrafen.refactor.models.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject

/**
 * One question's answer inside an Answer; marks stays null until the answer is evaluated.
 */
open class SubAnswers : EmbeddedRealmObject {
    @SerializedName("question_id")
    var questionId: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("text")
    var text: String? = null

    @SerializedName("choice")
    var choice: String? = null

    @SerializedName("fileSize")
    var fileSize: Long? = null

    @SerializedName("marks")
    var marks: Long? = null
}
