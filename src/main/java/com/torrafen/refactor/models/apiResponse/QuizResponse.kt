/*
 * Gson-mapped quiz reply with a result flag, quiz data, a user-blocked flag and a save permission,
 * all nullable.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName
import com.torrafen.refactor.models.dbmodels.Quiz

/**
 * quizData is read from the "formData" key, the same key ResponseModel maps to its form.
 */
class QuizResponse(
    @SerializedName("result")
    var result: Boolean? = null,
    @SerializedName("formData")
    var quizData: Quiz? = null,

    @SerializedName("user_blocked")
    var userBlocked: Boolean? = null,

    @SerializedName("user_can_save_data")
    var user_can_save_data: Boolean? = null
)
