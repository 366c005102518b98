/*
 * Click listener for export choices in a bottom sheet: it hands the AnswersActivity, the sheet and
 * the clicked view to the CSV handler for kind 0, the Excel handler for kind 1, and the PDF
 * handler for any other kind. Only the handler varies; the arguments are the same for every kind.
 */
package com.torrafen.refactor.views.answers;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class AnswersDialogClickListener implements View.OnClickListener {
    // Selects which click handler this listener forwards to.
    public final int kind;
    public final AnswersActivity activity;
    public final BottomSheetDialog dialog;

    public AnswersDialogClickListener(AnswersActivity answersActivity, BottomSheetDialog bottomSheetDialog, int i) {
        this.kind = i;
        this.activity = answersActivity;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AnswersActivity.onExportCsvClicked(this.activity, this.dialog, view);
                return;
            case 1:
                AnswersActivity.onExportExcelClicked(this.activity, this.dialog, view);
                return;
            default:
                AnswersActivity.onExportPdfClicked(this.activity, this.dialog, view);
                return;
        }
    }
}
