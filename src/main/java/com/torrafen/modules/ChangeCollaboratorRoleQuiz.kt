/*
 * Same shape as the form variant but keyed by quiz_id, so each nullable field maps through Gson to
 * a snake_case JSON key.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class ChangeCollaboratorRoleQuiz(
        @field:SerializedName(value = "role")
        var role: Int ?= null,
        @field:SerializedName(value = "collaborator_id")
        var collaboratorId: String ?= null,
        @field:SerializedName(value = "quiz_id")
        var quizId: String ?= null,
        @field:SerializedName(value = "user_id")
        var userId: String ?= null
)
