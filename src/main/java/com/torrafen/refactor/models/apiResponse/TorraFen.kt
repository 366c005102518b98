/*
 * Wraps one mutable User under the JSON key user, which is null when absent.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

data class TorraFen(
    @SerializedName("user")
    var user: User? = null,
)
