/*
 * Wraps one read-only UserValidation under the JSON key user, which is null when absent.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

data class TorraFenValidation(
    @SerializedName("user")
    val user: UserValidation? = null,
)
