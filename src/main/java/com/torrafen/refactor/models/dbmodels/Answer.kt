/*
 * Realm object for one quiz answer sheet, keyed by the server's _id and filled by Gson through the
 * SerializedName keys. Its responses list starts empty and holds one embedded SubAnswers per
 * answered question; quizData holds the sheet's QuizData.
 */
package com.torrafen.refactor.models.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * One submitted answer sheet of a quiz; formId is the quiz's id.
 */
open class Answer : RealmObject {
    /**
     * Must be unique among stored Answer objects; Realm refuses a second object with the same key
     * unless it is written with an update policy.
     */
    @PrimaryKey
    @SerializedName("_id")
    var id: String = ""

    @SerializedName("form_id")
    var formId: String? = null

    @SerializedName("submit_time")
    var submitTime: String? = null

    @SerializedName("storage_used")
    var storageUsed: Long? = null

    @SerializedName("responder_email_id")
    var responderEmail: String? = null

    @SerializedName("responses")
    var responses: RealmList<SubAnswers> = realmListOf()

    @SerializedName("quiz_data")
    var quizData: QuizData? = null

    /**
     * These three flags are nullable, so null means the JSON did not carry the key at all.
     */
    @SerializedName("is_quizzory_v2")
    var isQuizV2: Boolean? = null

    @SerializedName("is_evaluating")
    var isEvaluating: Boolean? = null

    @SerializedName("evaluated")
    var evaluated: Boolean? = null
}
