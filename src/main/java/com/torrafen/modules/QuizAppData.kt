/*
 * Wraps an optional user object for JSON.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

/**
 * user is a mutable var that stays null until it is assigned.
 */
data class QuizAppData(
    @SerializedName("user") var user: User? = null
)
