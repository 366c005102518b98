package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

/**
 * Wraps the object under the JSON key "torraFen"; it stays null when that key is absent.
 */
data class Validation(
    @SerializedName("torraFen")
    val torraFenValidation: TorraFenValidation? = null
)
