/*
 * Like the form version, but the FormsAppData is sent under the JSON key quizAppData.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class BodyUpdateQuizStatus (

    @SerializedName("quizAppData") val formsAppData : FormsAppData? = null
)
