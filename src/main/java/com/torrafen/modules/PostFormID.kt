/*
 * Carries a single form id as a JSON body.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

/**
 * Gson reads and writes formID under the key form_id.
 */
data class PostFormID(
    @SerializedName("form_id")
    val formID: String
)
