/*
 * Holds one answer choice as a Realm embedded object, stored only inside a parent object, with
 * Gson filling each field from the JSON key named in its annotation.
 */
package com.torrafen.refactor.models.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject

open class ChoicesItem : EmbeddedRealmObject {

    /**
     * Every field is nullable and stays null when its JSON key is absent.
     */
    @SerializedName("_id")
    var id: String? = null

    @SerializedName("label")
    var label: String? = null

    @SerializedName("target_question_id")
    var targetQuestionId: String? = null

    @SerializedName("image_attachment")
    var imageAttachment: String? = null

    @SerializedName("image_url")
    var imageUrl: String? = null

}
