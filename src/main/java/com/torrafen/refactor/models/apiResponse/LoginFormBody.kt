package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

/**
 * Nests the payload under one "torraFen" key; the value may be null.
 */
data class LoginFormBody(
    @SerializedName("torraFen") var torraFen: TorraFen? = null
)
