/*
 * Gson maps the JSON key quizAppData onto formsAppData, which holds a Quiz or null.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

class UpdateQuiz constructor(
    @SerializedName("quizAppData")
    var formsAppData: Quiz? = null
)
