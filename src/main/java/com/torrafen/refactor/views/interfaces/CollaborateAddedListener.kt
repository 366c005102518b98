/*
 * Hands the listener the Collaborators object after it has been added.
 */
package com.torrafen.refactor.views.interfaces

import com.torrafen.refactor.models.dbmodels.Collaborators

interface CollaborateAddedListener {
    fun onCollaboratorAdded(collaborators: Collaborators)
}
