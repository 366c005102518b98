/*
 * Pairs one required form id with response ids, an empty list unless given.
 */
package com.torrafen.kotlin_migration.modules

import java.util.ArrayList

data class DeleteMultipleResponsesBody(
    val form_id: String,
    val response_ids: ArrayList<String> = ArrayList()
)
