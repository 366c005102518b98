/*
 * Wraps a JSON "result" list of Quiz entries, defaulting to null.
 */
package com.torrafen.modules

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RootQuiz(

    @field:SerializedName("result")
    val result: List<Quiz>? = null
)
