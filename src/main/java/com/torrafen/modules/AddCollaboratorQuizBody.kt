/*
 * Same shape as the form collaborator body but keyed by quiz_id, so one user gets a role on a
 * quiz.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class AddCollaboratorQuizBody(
    @SerializedName("role")
    var role: Int? = null,
    @SerializedName("user_id")
    var userId: String? = null,
    @SerializedName("quiz_id")
    var quizId: String? = null,
    @SerializedName("shared_by")
    var sharedBy: String? = null

)
