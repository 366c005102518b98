/*
 * Holds one quiz or form question that Gson reads from JSON and Realm stores as an embedded
 * object, which lives only inside its parent record.
 */
package com.torrafen.refactor.models.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

/**
 * Every field is nullable and starts as null, so any JSON key that is missing leaves its field
 * null.
 */
open class QuizQuestions : EmbeddedRealmObject {
    @SerializedName("max_value")
    var maxValue: Int? = null

    @SerializedName("_id")
    var id: String? = null

    @SerializedName("is_options_shuffled")
    var isOptionsShuffled: Boolean? = null

    @SerializedName("form_title")
    var formTitle: String? = null

    @SerializedName("is_required")
    var isRequired: Boolean? = null

    @SerializedName("is_others_allowed")
    var isOthersAllowed: Boolean? = null

    @SerializedName("type")
    var type: String? = null

    /**
     * Starts as an empty Realm list, so a question with no "choices" key has zero choices rather
     * than null.
     */
    @SerializedName("choices")
    var choices: RealmList<QuizChoices> = realmListOf()

    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("attachment")
    var attachment: Attachment? = null

    @SerializedName("correct_answer")
    var correctAnswer: String? = null

    @SerializedName("marks")
    var marks: Int? = null
}
