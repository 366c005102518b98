/*
 * Read-only holder for a nullable string taken from the JSON key result.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

class MultiFaveResult(


    @SerializedName("result")
    val multiResult: String? = null

)
