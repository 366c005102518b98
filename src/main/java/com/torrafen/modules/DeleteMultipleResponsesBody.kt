/*
 * Holds one form id and its response ids, which default to a new empty list for each instance.
 */
package com.torrafen.modules

data class DeleteMultipleResponsesBody(
    val form_id: String,
    val response_ids: ArrayList<String> = ArrayList()
)
