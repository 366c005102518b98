/*
 * Carries a role number plus collaborator, form and user identifiers, each mapped by Gson to a
 * snake_case JSON key and left null when absent.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class ChangeCollaboratorRole(
        @field:SerializedName(value = "role")
        var role: Int ?= null,
        @field:SerializedName(value = "collaborator_id")
        var collaboratorId: String ?= null,
        @field:SerializedName(value = "form_id")
        var formId: String ?= null,
        @field:SerializedName(value = "user_id")
        var userId: String ?= null
)
