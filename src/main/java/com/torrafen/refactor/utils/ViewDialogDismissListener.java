/*
 * Dismiss listener that passes a stored view, a stored bottom sheet dialog and the dismissed
 * DialogInterface to one of three handlers picked by kind. Kinds 0 and 1 go to CommonUtils; any
 * other value goes to FormUtils.
 */
package com.torrafen.refactor.utils;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ViewDialogDismissListener implements DialogInterface.OnDismissListener {
    // Selects which dismiss handler this listener forwards to.
    public final int kind;
    public final View view;
    public final BottomSheetDialog dialog;

    public ViewDialogDismissListener(View view, BottomSheetDialog bottomSheetDialog, int i) {
        this.kind = i;
        this.view = view;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                // Both the stored sheet and the dismissed DialogInterface are passed, so a handler
                // has the concrete BottomSheetDialog as well as the interface the framework
                // reports.
                CommonUtils.onSheetDismissed(this.view, this.dialog, dialogInterface);
                return;
            case 1:
                CommonUtils.onSheetClosed(this.view, this.dialog, dialogInterface);
                return;
            default:
                FormUtils.onFormSheetDismissed(this.view, this.dialog, dialogInterface);
                return;
        }
    }
}
