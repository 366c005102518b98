/*
 * Holds a form_id and response_id pair; with no SerializedName, Gson-style mapping would use these
 * property names.
 */
package com.torrafen.modules

data class DeleteResponseBody(
    val form_id: String,
    val response_id: String
)
