/*
 * Carries one form id, which Gson maps to the form_id key.
 */
package com.torrafen.kotlin_migration.modules

import com.google.gson.annotations.SerializedName

data class PostFormID(
    @SerializedName("form_id")
    val formID: String
)
