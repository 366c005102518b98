package com.torrafen.modules

import com.google.gson.annotations.SerializedName

/**
 * A collaborator of a form or quiz, stored as JSON in the Room tables; role is 0 viewer, 1 editor,
 * 2 administrator.
 */
data class Collaborators(
    @SerializedName("_id") var id: String? = null,
    @SerializedName("user_id") var userId: String? = null,
    @SerializedName("role") var role: Int? = null
)
