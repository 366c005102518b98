/*
 * Wraps a JSON "result" array of Form entries for Gson parsing.
 */
package com.torrafen.modules

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RootForm(
    @field:SerializedName("result")
    var result: ArrayList<Form>? = ArrayList<Form>()
)
