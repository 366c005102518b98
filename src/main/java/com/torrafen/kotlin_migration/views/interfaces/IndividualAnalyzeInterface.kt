/*
 * Callback invoked with an item's id when it is clicked.
 */
package com.torrafen.kotlin_migration.views.interfaces

interface IndividualAnalyzeInterface {

    fun onItemClicked(id: String)
}
