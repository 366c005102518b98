/*
 * Holds one choice as a Realm object embedded in a parent object, with Gson mapping each field
 * from its snake_case JSON key.
 */
package com.torrafen.refactor.models.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject

open class QuizChoices : EmbeddedRealmObject {
    @SerializedName("_id")
    var id: String? = null

    @SerializedName("label")
    var label: String? = null

    /**
     * Nullable, so a missing is_answer key leaves null, not false.
     */
    @SerializedName("is_answer")
    var isAnswer: Boolean? = null

    @SerializedName("image_attachment")
    var imageAttachment: String? = null

    @SerializedName("image_url")
    var imageUrl: String? = null

}
