/*
 * Carries a quiz's result counts and percentage as parsed by Gson; every field is nullable and
 * mutable.
 */
package com.torrafen.modules

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * correctPercentage is a String rather than a number, so it must be parsed before any arithmetic.
 */
@Keep
data class Results(

    @field:SerializedName("total")
    var total: Int? = null,

    @field:SerializedName("correct")
    var correct: Int? = null,

    @field:SerializedName("is_evaluated")
    var isEvaluated: Boolean? = null,

    @field:SerializedName("correct_percentage")
    var correctPercentage: String? = null,

    @field:SerializedName("wrong")
    var wrong: Int? = null,

    @field:SerializedName("skipped")
    var skipped: Int? = null
)
