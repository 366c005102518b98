/*
 * Embedded Realm object, so it exists only inside the object that holds it and is deleted with it.
 * Each field stays null when the JSON omits its key.
 */
package com.torrafen.refactor.models.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject

/**
 * A question's attachment: fileType is IMAGE (imageUrl), VIDEO or WEBSITE (url, title, description).
 */
open class Attachment : EmbeddedRealmObject {
    @SerializedName("file_type")
    var fileType: String? = null

    @SerializedName("image_url")
    var imageUrl: String? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null
}
