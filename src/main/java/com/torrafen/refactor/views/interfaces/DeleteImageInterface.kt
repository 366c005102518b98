/*
 * Reports a deleted image, which may be null, together with its list position.
 */
package com.torrafen.refactor.views.interfaces

interface DeleteImageInterface {
    fun onImageDeleted(selectedImage: String?, position: Int)
}
