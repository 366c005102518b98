/*
 * The positive and negative button callbacks that FormControl.showAlert wires to its picture-card
 * dialog.
 */
package com.torrafen.refactor.views.interfaces

interface IPictureCardClickListener {
    fun triggerPositiveButtonAction()
    fun triggerNegativeButtonAction()
}
