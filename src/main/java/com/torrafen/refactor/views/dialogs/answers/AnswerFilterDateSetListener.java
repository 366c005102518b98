/*
 * Receives the date chosen in a DatePickerDialog and forwards it to a static handler together with
 * the stored Calendar and AnswerFilterDialog. Type 0 calls onFirstDateSet and any other type calls
 * onSecondDateSet.
 */
package com.torrafen.refactor.views.dialogs.answers;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public final class AnswerFilterDateSetListener implements DatePickerDialog.OnDateSetListener {
  public final AnswerFilterDialog dialog;

  public final Calendar calendar;

  public final int switching_field;

  public AnswerFilterDateSetListener(int type, AnswerFilterDialog dialog, Calendar calendar) {
    this.switching_field = type;
    this.calendar = calendar;
    this.dialog = dialog;
  }

  @Override
  public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
    switch (switching_field) {
      case 0:
        AnswerFilterDialog.onFirstDateSet(this.calendar,this.dialog,picker,year,month,dayOfMonth);
        break;
      default:
        AnswerFilterDialog.onSecondDateSet(this.calendar,this.dialog,picker,year,month,dayOfMonth);
        break;
    }
  }
}
