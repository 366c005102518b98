/*
 * Callbacks for opening an overview item, toggling delete mode and marking items for deletion.
 */
package com.torrafen.kotlin_migration.views.interfaces

interface AnalyzeInterface{

    fun overViewClickToIndividual(id : String)
    fun overViewLongClickListener(enableDelete: Boolean)

    fun selectedForDelete(responseId : String?)
}
