package com.torrafen.modules

import com.google.gson.annotations.SerializedName as b_2

/**
 * The list sits two levels deep, result then collaborators, and either may be null.
 */
data class CollaboratorResult(
        @field:b_2(value = "result")
        var result: CollaboratorsList ?= null
)
