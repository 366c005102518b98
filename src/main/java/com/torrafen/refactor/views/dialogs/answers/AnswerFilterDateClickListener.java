/*
 * Handles clicks on the two date controls of AnswerFilterDialog and passes along a Calendar
 * supplied at construction. Type 0 calls onFirstDateClick and any other type calls
 * onSecondDateClick. Unlike the button listeners, the constructor takes the type first.
 */
package com.torrafen.refactor.views.dialogs.answers;

import android.view.View;

import java.util.Calendar;

public final class AnswerFilterDateClickListener implements View.OnClickListener {
  public final AnswerFilterDialog dialog;

  public final Calendar calendar;

  public final int switching_field;

  public AnswerFilterDateClickListener(int type, AnswerFilterDialog dialog,
      Calendar calendar) {
    this.switching_field = type;
    this.dialog = dialog;
    this.calendar = calendar;
  }

  @Override
  public final void onClick(View view) {
    switch (switching_field) {
      case 0:
        AnswerFilterDialog.onFirstDateClick(this.dialog,this.calendar,view);
        break;
      default:
        AnswerFilterDialog.onSecondDateClick(this.dialog,this.calendar,view);
        break;
    }
  }
}
