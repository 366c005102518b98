/*
 * Routes clicks from the export bottom sheet to ResponseActivity's static handlers. The activity
 * and the sheet captured at construction are passed to each handler, along with the clicked view.
 */
package com.torrafen.refactor.views.responses;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

// Click listener for the export bottom sheet; classId selects the export action.
public final class ResponseDialogClickListener implements View.OnClickListener {
  public final int classId;
  public final ResponseActivity activity;
  public final BottomSheetDialog dialog;

  public ResponseDialogClickListener(ResponseActivity activity, BottomSheetDialog dialog, int classId) {
    this.classId = classId;
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View it) {
    // Mapping: 0 calls the Excel handler and 1 the PDF handler; any other value, such as 2 or -1,
    // falls through to the CSV handler.
    switch (classId) {
      case 0:
        ResponseActivity.handleExcelExportClick$lambda$7$lambda$3(activity, dialog, it);
        return;
      case 1:
        ResponseActivity.handlePdfExportClick$lambda$7$lambda$6(activity, dialog, it);
        return;
      default:
        ResponseActivity.handleCsvExportClick$lambda$7$lambda$0(activity, dialog, it);
        return;
    }
  }
}
