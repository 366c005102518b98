/*
 * Gson-serialized body pairing a quiz_id with a setting; both fields default to null.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class QuizQuickSettingsBody(

    @field:SerializedName("quiz_id")
    val quizId: String? = null,

    @field:SerializedName("setting")
    val setting: Setting? = null
)
