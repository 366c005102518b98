/*
 * Callback interface that passes back a chosen image URL together with the dialog it was picked
 * from.
 */
package com.torrafen.controllers.interfaces;

import android.app.Dialog;

public interface ImageSelectionListener {
    void onImageSelection(Dialog imageDialog, String imageURL);
}
