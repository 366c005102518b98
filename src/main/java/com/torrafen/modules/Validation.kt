package com.torrafen.modules

import com.google.gson.annotations.SerializedName

/**
 * Wraps TorraFenValidation under the "torraFen" key. A null value means no payload.
 */
data class Validation constructor(
    @SerializedName("torraFen")
    val torraFen: TorraFenValidation? = null,
)
