/*
 * Embedded Realm object holding one quiz page's id, title and question list, with Gson mapping
 * each JSON key to its field.
 */
package com.torrafen.refactor.models.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

class PagesItemQuiz : EmbeddedRealmObject {
    @SerializedName("questions")
    var questions: RealmList<QuizQuestions> = realmListOf()

    /**
     * Gson reads this from the JSON key "_id".
     */
    @SerializedName("_id")
    var id: String? = null

    @SerializedName("title")
    var title: String? = null
}
