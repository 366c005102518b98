package com.torrafen.modules

import com.google.gson.annotations.SerializedName as b_2

/**
 * Matches ChangeCollaboratorRoleQuiz except the target is keyed by form_id, not quiz_id.
 */
data class ChangeCollaboratorRole(
        @field:b_2(value = "role")
        var role: Int ?= null,
        @field:b_2(value = "collaborator_id")
        var collaboratorId: String ?= null,
        @field:b_2(value = "form_id")
        var formId: String ?= null,
        @field:b_2(value = "user_id")
        var userId: String ?= null
)
