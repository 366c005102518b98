/*
 * Pairs one form id with one response id, both required and non-null.
 */
package com.torrafen.kotlin_migration.modules

data class DeleteResponseBody(
    val form_id: String,
    val response_id: String
)
