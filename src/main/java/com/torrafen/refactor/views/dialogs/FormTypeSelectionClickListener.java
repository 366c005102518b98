/*
 * One click listener class serves both choices of FormTypeSelectionDialog. Type 0 calls
 * onGeneralTypeClick and any other value calls onQuizTypeClick, in each case with the stored
 * dialog and the clicked view.
 */
package com.torrafen.refactor.views.dialogs;

import android.view.View;

public final class FormTypeSelectionClickListener implements View.OnClickListener {
  public final FormTypeSelectionDialog dialog;

  public final int switching_field;

  public FormTypeSelectionClickListener(FormTypeSelectionDialog dialog, int type) {
    this.switching_field = type;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    switch (switching_field) {
      case 0:
        FormTypeSelectionDialog.onGeneralTypeClick(this.dialog,view);
        break;
      default:
        FormTypeSelectionDialog.onQuizTypeClick(this.dialog,view);
        break;
    }
  }
}
