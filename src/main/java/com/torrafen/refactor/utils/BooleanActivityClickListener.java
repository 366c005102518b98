/*
 * Turns a dialog button click into a call to a form or quiz handler, passing along the stored flag
 * and activity together with the dialog and the clicked button index.
 */
package com.torrafen.refactor.utils;

import android.app.Activity;
import android.content.DialogInterface;

public final class BooleanActivityClickListener implements DialogInterface.OnClickListener {
    // Selects which click handler this listener forwards to.
    public final int kind;
    public final boolean flag;
    public final Activity activity;

    public BooleanActivityClickListener(boolean z, Activity activity, int i) {
        this.kind = i;
        this.flag = z;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // Kind 0 goes to FormUtils; every other value, not just 1, goes to QuizUtils.
        switch (this.kind) {
            case 0:
                FormUtils.onFormFlagDialogClick(this.flag, this.activity, dialog, i);
                return;
            default:
                QuizUtils.onQuizFlagDialogClick(this.flag, this.activity, dialog, i);
                return;
        }
    }
}
