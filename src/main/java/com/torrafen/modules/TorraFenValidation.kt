package com.torrafen.modules

import j9.b_2

/**
 * A missing user entry leaves user as null.
 */
data class TorraFenValidation(
    @b_2("user") val user: UserValidation? = null
)
