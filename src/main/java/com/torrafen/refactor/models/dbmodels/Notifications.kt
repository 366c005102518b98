/*
 * Realm object keyed by the server's id, so the same notification written again addresses the same
 * record. isNotified drives the toolbar badge, which counts every entry whose flag is not true,
 * null included.
 */
package com.torrafen.refactor.models.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * A notification of the forms server (formId set) or the quiz server (quizId set).
 */
open class Notifications : RealmObject {
    @PrimaryKey
    @SerializedName("_id")
    var id: String = ""

    @SerializedName("date")
    var date: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("form_id")
    var formId: String? = null

    @SerializedName("quiz_id")
    var quizId: String? = null

    @SerializedName("is_notified")
    var isNotified: Boolean? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("user_id")
    var userId: String? = null
}
