package com.torrafen.modules

import com.google.gson.annotations.SerializedName as b_2

/**
 * A missing user entry leaves user as null.
 */
data class TorraFenValidation(
    @b_2("user") val user: UserValidation? = null
)
