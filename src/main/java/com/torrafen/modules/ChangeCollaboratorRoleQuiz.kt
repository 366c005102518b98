package com.torrafen.modules

import com.google.gson.annotations.SerializedName as b_2

/**
 * Quiz counterpart of ChangeCollaboratorRole; quiz_id is the only key that differs.
 */
data class ChangeCollaboratorRoleQuiz(
        @field:b_2(value = "role")
        var role: Int ?= null,
        @field:b_2(value = "collaborator_id")
        var collaboratorId: String ?= null,
        @field:b_2(value = "quiz_id")
        var quizId: String ?= null,
        @field:b_2(value = "user_id")
        var userId: String ?= null
)
