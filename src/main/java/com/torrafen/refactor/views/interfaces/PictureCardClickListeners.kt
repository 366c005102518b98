/*
 * Positive and negative button callbacks for a picture-card dialog.
 */
package com.torrafen.refactor.views.interfaces

interface PictureCardClickListeners {
    fun onPositiveButtonClicked()
    fun onNegativeButtonClicked()
}
