/*
 * Wraps a single optional user validation under the Gson key "user".
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class TorraFenValidation(
    @SerializedName("user") val user: UserValidation? = null
)
