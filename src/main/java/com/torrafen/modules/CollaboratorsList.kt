package com.torrafen.modules

import com.google.gson.annotations.SerializedName as b_2

/**
 * A null collaborators list and an empty one are distinct states here.
 */
data class CollaboratorsList(
        @field:b_2(value = "collaborators")
        var collaborators: List<Collaborators>?= null
)
