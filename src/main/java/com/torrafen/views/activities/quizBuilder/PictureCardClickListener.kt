/*
 * Handles a picture-card dialog's buttons: the positive button dismisses the dialog, and the
 * negative button does nothing.
 */
package com.torrafen.views.activities.quizBuilder

import dialogs.PictureStyleDialog
import listeners.OnPictureCardClickListener

class PictureCardClickListener(val pictureCardDialog: PictureStyleDialog): OnPictureCardClickListener {
    override fun onPositiveButtonClick() {
        pictureCardDialog.dismiss()
    }

    override fun onNegativeButtonClick() {

    }
}
