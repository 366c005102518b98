/*
 * A single callback, with no arguments, raised when a new image is to be added.
 */
package com.torrafen.refactor.views.interfaces

interface AddNewImageInterface {
    fun addNewImageClicked()
}
