/*
 * One listener class serves all three ResponseFilterDialog buttons. Each instance carries the
 * dialog and a small integer that onClick switches on, and the handlers are static methods that
 * take the dialog as their first argument.
 */
package com.torrafen.refactor.views.dialogs.response;

import android.view.View;

// Forwards button clicks to the matching ResponseFilterDialog handler, chosen by kind.
public final class ResponseFilterButtonListener implements View.OnClickListener {
	public final ResponseFilterDialog dialog;
	public final int kind;

	public ResponseFilterButtonListener(ResponseFilterDialog dialog, int kind) {
		this.kind = kind;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// kind 0 runs onApplyClick and kind 1 runs onResetClick. Every other value, whether
		// negative or larger than 1, falls through to onCancelClick.
		switch (kind) {
			case 0:
				ResponseFilterDialog.onApplyClick(this.dialog, view);
				return;
			case 1:
				ResponseFilterDialog.onResetClick(this.dialog, view);
				return;
			default:
				ResponseFilterDialog.onCancelClick(this.dialog, view);
				return;
		}
	}
}
