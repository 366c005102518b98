/*
 * Carries an optional user id for JSON.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

/**
 * Gson maps userId to user_id, and it defaults to null.
 */
data class QuizAppDataFetch(
    @SerializedName("user_id") val userId: String? = null
)
