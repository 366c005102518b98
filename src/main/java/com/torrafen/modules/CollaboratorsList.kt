/*
 * Holds the nullable list read from the JSON key "collaborators".
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class CollaboratorsList(
        @field:SerializedName(value = "collaborators")
        var collaborators: List<Collaborators>?= null
)
