/*
 * Gson-mapped wrapper holding an optional user object under the "user" key.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

data class QuizAppData(
    @SerializedName("user")
    var user: User? = null
)
