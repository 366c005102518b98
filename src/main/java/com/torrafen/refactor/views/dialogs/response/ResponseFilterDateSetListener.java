/*
 * Each instance holds a ResponseFilterDialog, a Calendar and a kind. It relays the year, month and
 * day chosen in a DatePickerDialog to the dialog's static start-date or end-date handler, passing
 * the calendar first and then the dialog.
 */
package com.torrafen.refactor.views.dialogs.response;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

// Forwards a picked date to the matching ResponseFilterDialog handler, chosen by kind.
public final class ResponseFilterDateSetListener implements DatePickerDialog.OnDateSetListener {
	public final Calendar calendar;
	public final ResponseFilterDialog dialog;
	public final int kind;

	public ResponseFilterDateSetListener(int kind, ResponseFilterDialog dialog, Calendar calendar) {
		this.kind = kind;
		this.calendar = calendar;
		this.dialog = dialog;
	}

	@Override
	public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
		// kind 0 reaches onStartDateSet and every other value reaches onEndDateSet. The month
		// arrives as DatePicker reports it, counted from zero, so January is passed as 0 and
		// December as 11.
		switch (kind) {
			case 0:
				final ResponseFilterDialog responseFilterDialog = this.dialog;
				ResponseFilterDialog.onStartDateSet(this.calendar, responseFilterDialog, datePicker, year, month, dayOfMonth);
				return;
			default:
				final ResponseFilterDialog filterDialog = this.dialog;
				ResponseFilterDialog.onEndDateSet(this.calendar, filterDialog, datePicker, year, month, dayOfMonth);
				return;
		}
	}
}
