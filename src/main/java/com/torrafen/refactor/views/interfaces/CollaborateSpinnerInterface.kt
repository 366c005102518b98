/*
 * Hands the listener a role, as an Int, for the collaborator at the given position.
 */
package com.torrafen.refactor.views.interfaces

interface CollaborateSpinnerInterface {
    fun onRoleSelected(pos: Int, role: Int)
}
