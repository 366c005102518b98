/*
 * Click listener for the two buttons of PictureCardStyleDialog. Type 0 forwards to onPositiveClick
 * and any other type to onNegativeClick, so a caller must pass 0 only for the positive action.
 */
package com.torrafen.refactor.views.dialogs;

import android.view.View;

public final class PictureCardStyleClickListener implements View.OnClickListener {
  public final PictureCardStyleDialog dialog;

  public final int switching_field;

  public PictureCardStyleClickListener(PictureCardStyleDialog dialog, int type) {
    this.switching_field = type;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    switch (switching_field) {
      case 0:
        PictureCardStyleDialog.onPositiveClick(this.dialog,view);
        break;
      default:
        PictureCardStyleDialog.onNegativeClick(this.dialog,view);
        break;
    }
  }
}
