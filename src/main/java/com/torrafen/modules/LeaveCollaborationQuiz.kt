package com.torrafen.modules

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields default to null, so a no-argument constructor call compiles.
 */
data class LeaveCollaborationQuiz (
    @b_2("user_id")
    var userId : String? = null,
    @b_2("quiz_id")
    var quizId : String? = null

)
