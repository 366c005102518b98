/*
 * Stores one answer to a question as a Realm embedded object, kept inside its parent object rather
 * than stored on its own, with Gson mapping snake_case JSON keys onto the annotated fields.
 */
package com.torrafen.refactor.models.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

class ResponseQuestionItem : EmbeddedRealmObject {
    @SerializedName("question_id")
    var questionId: String = ""
    var type: String = ""
    var text: String? = null
    var choice: String? = null
    /**
     * The lists start empty rather than null, so code can iterate over them without null checks.
     */
    var choices: RealmList<String> = realmListOf()
    var fileSize: Long? = null
    var others: String? = null
    var value: Double? = null
    @SerializedName("grid_choices")
    var gridChoices: RealmList<GridChoice> = realmListOf()
    @SerializedName("checkbox_grid_choices")
    var checkBoxGridChoices: RealmList<CheckBoxGridChoice> = realmListOf()
}
