/*
 * Routes clicks in TorraFenLogoDialog to a static handler chosen by the stored type. Type 0 calls
 * onChangeLogoButtonClick and anything else calls onDoneButtonClick, both with the dialog and the
 * clicked view.
 */
package com.torrafen.refactor.views.dialogs;

import android.view.View;

public final class TorraFenLogoClickListener implements View.OnClickListener {
  public final TorraFenLogoDialog dialog;

  public final int switching_field;

  public TorraFenLogoClickListener(TorraFenLogoDialog dialog, int type) {
    this.switching_field = type;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    switch (switching_field) {
      case 0:
        TorraFenLogoDialog.onChangeLogoButtonClick(this.dialog,view);
        break;
      default:
        TorraFenLogoDialog.onDoneButtonClick(this.dialog,view);
        break;
    }
  }
}
