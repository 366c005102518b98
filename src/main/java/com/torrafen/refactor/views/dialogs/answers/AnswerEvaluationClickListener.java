/*
 * Sends each click in AnswerEvaluationDialog to a static handler chosen by the stored type. Type 0
 * calls onNextClicked, 1 onPreviousClicked, 2 onSaveMarksClicked, and any other value
 * onCancelClicked, so an unexpected type cancels rather than saves.
 */
package com.torrafen.refactor.views.dialogs.answers;

import android.view.View;

public final class AnswerEvaluationClickListener implements View.OnClickListener {
  public final AnswerEvaluationDialog dialog;

  public final int switching_field;

  public AnswerEvaluationClickListener(AnswerEvaluationDialog dialog, int type) {
    this.switching_field = type;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    switch (switching_field) {
      case 0:
        AnswerEvaluationDialog.onNextClicked(this.dialog,view);
        break;
      case 1:
        AnswerEvaluationDialog.onPreviousClicked(this.dialog,view);
        break;
      case 2:
        AnswerEvaluationDialog.onSaveMarksClicked(this.dialog,view);
        break;
      default:
        AnswerEvaluationDialog.onCancelClicked(this.dialog,view);
        break;
    }
  }
}
