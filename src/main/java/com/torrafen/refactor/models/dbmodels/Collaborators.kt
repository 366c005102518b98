/*
 * Embedded in its form or quiz; role is a nullable Int, so a missing key gives null rather than
 * any role.
 */
package com.torrafen.refactor.models.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject

/**
 * A collaborator of a form or quiz; role is 0 viewer, 1 editor, 2 administrator.
 */
open class Collaborators : EmbeddedRealmObject {
    @SerializedName("_id")
    var id: String? = null

    @SerializedName("user_id")
    var userId: String? = null

    @SerializedName("role")
    var role: Int? = null
}
