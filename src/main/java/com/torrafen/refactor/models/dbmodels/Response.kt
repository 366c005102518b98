/*
 * Realm object for one form response, keyed by id. Its text and number fields are non-null and
 * keep their defaults when the JSON omits them. The responses list holds one ResponseQuestionItem
 * per answered question, and formUserData is a nested object of its own class.
 */
package com.torrafen.refactor.models.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * One submitted response of a form; submitTime holds the submission time in milliseconds.
 */
open class Response : RealmObject {
    @PrimaryKey
    @SerializedName("_id")
    var id: String = ""

    @SerializedName("form_id")
    var formId: String = ""

    /**
     * Held as text, so callers must parse it before comparing or formatting times.
     */
    @SerializedName("submit_time")
    var submitTime: String = ""

    @SerializedName("storage_used")
    var storageUsed: Long = 0

    @SerializedName("responder_email_id")
    var responderEmailId: String = ""

    @SerializedName("form_user_data")
    var formUserData: FormUserData? = null

    @SerializedName("responses")
    var responses: RealmList<ResponseQuestionItem> = realmListOf()
}
