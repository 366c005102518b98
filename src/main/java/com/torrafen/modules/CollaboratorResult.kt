/*
 * Wraps a CollaboratorsList under the JSON key "result", which stays null when that key is
 * missing.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class CollaboratorResult(
        @field:SerializedName(value = "result")
        var result: CollaboratorsList ?= null
)
