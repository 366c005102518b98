/*
 * Hands the listener the list position of the collaborator that was removed.
 */
package com.torrafen.refactor.views.interfaces

interface CollaborateRemovedListener {
    fun onRemoved(pos: Int)
}
