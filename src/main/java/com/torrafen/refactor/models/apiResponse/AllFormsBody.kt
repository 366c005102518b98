package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

/**
 * Request body that wraps the torraFen payload. It stays null unless one is supplied.
 */
data class AllFormsBody(
        @SerializedName("torraFen")
        val torraFen: SHBody? = null,
)
