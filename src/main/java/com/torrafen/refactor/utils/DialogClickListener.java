/*
 * Routes a click on a view to one of six handlers chosen by kind, each receiving the stored bottom
 * sheet dialog and the clicked view. Kinds 0 to 2 go to CommonUtils, 3 to FormUtils, 4 to the
 * share dialog, and any other value to the response add-ons close handler.
 */
package com.torrafen.refactor.utils;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torrafen.refactor.views.dialogs.TorraFenShareDialog;
import com.torrafen.refactor.views.monetize.responseAddons.ResponseAddonsActivity;

public final class DialogClickListener implements View.OnClickListener {
    // Selects which click handler this listener forwards to.
    public final int kind;
    public final BottomSheetDialog dialog;

    public DialogClickListener(BottomSheetDialog bottomSheetDialog, int i) {
        this.kind = i;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                CommonUtils.onSheetButtonClick(this.dialog, v);
                return;
            case 1:
                CommonUtils.onSheetActionClick(this.dialog, v);
                return;
            case 2:
                CommonUtils.onSheetOptionClick(this.dialog, v);
                return;
            case 3:
                FormUtils.onFormSheetClick(this.dialog, v);
                return;
            case 4:
                TorraFenShareDialog.onShareSheetClick(this.dialog, v);
                return;
            // Any kind outside 0 to 4, negative values included, ends up here.
            default:
                ResponseAddonsActivity.onCloseButtonClick(this.dialog, v);
                return;
        }
    }
}
