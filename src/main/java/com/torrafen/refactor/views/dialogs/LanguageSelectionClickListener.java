/*
 * Forwards clicks to a static handler of LanguageSelectionDialog, picked by the type chosen at
 * construction. Type 0 goes to onCloseClick, and every other value falls through to
 * onConfirmClick.
 */
package com.torrafen.refactor.views.dialogs;

import android.view.View;

public final class LanguageSelectionClickListener implements View.OnClickListener {
  public final LanguageSelectionDialog dialog;

  public final int switching_field;

  public LanguageSelectionClickListener(LanguageSelectionDialog dialog, int type) {
    this.switching_field = type;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    switch (switching_field) {
      case 0:
        LanguageSelectionDialog.onCloseClick(this.dialog,view);
        break;
      default:
        LanguageSelectionDialog.onConfirmClick(this.dialog,view);
        break;
    }
  }
}
