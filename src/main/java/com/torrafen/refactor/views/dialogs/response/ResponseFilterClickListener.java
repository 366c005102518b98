/*
 * Each instance pairs a ResponseFilterDialog with a Calendar. A click on either date field
 * therefore reaches the dialog's static handler together with that calendar and the clicked view.
 */
package com.torrafen.refactor.views.dialogs.response;

import android.view.View;

import java.util.Calendar;

// Forwards date-field clicks to the matching ResponseFilterDialog handler, chosen by kind.
public final class ResponseFilterClickListener implements View.OnClickListener {
	public final Calendar calendar;
	public final ResponseFilterDialog dialog;
	public final int kind;

	public ResponseFilterClickListener(int kind, ResponseFilterDialog dialog, Calendar calendar) {
		this.kind = kind;
		this.dialog = dialog;
		this.calendar = calendar;
	}

	@Override
	public final void onClick(View view) {
		// kind 0 selects onStartDateClick. Any other value, not only 1, selects onEndDateClick,
		// and both handlers receive the same stored calendar.
		switch (kind) {
			case 0:
				ResponseFilterDialog.onStartDateClick(this.dialog, this.calendar, view);
				return;
			default:
				ResponseFilterDialog.onEndDateClick(this.dialog, this.calendar, view);
				return;
		}
	}
}
