/*
 * Gson-mapped pair of user and quiz ids, both nullable, serialized under snake_case JSON keys.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class LeaveCollaborationQuiz (
    @SerializedName("user_id")
    var userId : String? = null,
    @SerializedName("quiz_id")
    var quizId : String? = null

)
