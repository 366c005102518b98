/*
 * Click listener for three buttons of AnswerFilterDialog, with the handler picked by the type.
 * Type 0 calls onFirstButtonClick, 1 onSecondButtonClick, and any other value onThirdButtonClick,
 * each receiving the dialog and the clicked view.
 */
package com.torrafen.refactor.views.dialogs.answers;

import android.view.View;

public final class AnswerFilterClickListener implements View.OnClickListener {
  public final AnswerFilterDialog dialog;

  public final int switching_field;

  public AnswerFilterClickListener(AnswerFilterDialog dialog, int type) {
    this.switching_field = type;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    switch (switching_field) {
      case 0:
        AnswerFilterDialog.onFirstButtonClick(this.dialog,view);
        break;
      case 1:
        AnswerFilterDialog.onSecondButtonClick(this.dialog,view);
        break;
      default:
        AnswerFilterDialog.onThirdButtonClick(this.dialog,view);
        break;
    }
  }
}
