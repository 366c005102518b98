package com.torrafen.modules

import com.google.gson.annotations.SerializedName as b_2

/**
 * Not a data class, so equals compares identity, not multiResult.
 */
class MultiFaveResult(


    @b_2("result")
    val multiResult: String? = null

)
