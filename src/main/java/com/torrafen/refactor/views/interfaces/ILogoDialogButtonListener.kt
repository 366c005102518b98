/*
 * Two callbacks for a logo dialog's buttons: change logo, and done.
 */
package com.torrafen.refactor.views.interfaces

interface ILogoDialogButtonListener {
    fun onChangeLogoButtonClicked()
    fun onDoneButtonClicked()
}
