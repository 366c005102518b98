/*
 * Hands the listener the selected image as a String, which may be null.
 */
package com.torrafen.refactor.views.interfaces

interface ImageSelectionInterface {
    fun onImageSelection(selectedImage: String?)
}
