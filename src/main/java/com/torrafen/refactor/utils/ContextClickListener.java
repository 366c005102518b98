/*
 * Routes a dialog button click to one of three handlers chosen by kind, passing the stored
 * context, the dialog and the button index.
 */
package com.torrafen.refactor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.torrafen.refactor.views.answers.AnswersActivity;

public final class ContextClickListener implements DialogInterface.OnClickListener {
    // Selects which click handler this listener forwards to.
    public final int kind;
    public final Context context;

    public ContextClickListener(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.kind) {
            case 0:
                // Kind 0 casts the context to Activity, and kinds other than 0 and 1 cast it to
                // AnswersActivity, so the caller must pass a matching context or the click throws
                // ClassCastException.
                CommonUtils.onActivityDialogClick((Activity) this.context, dialog, i);
                return;
            case 1:
                CommonUtils.onContextDialogClick(this.context, dialog, i);
                return;
            default:
                AnswersActivity.onAnswersDialogClick((AnswersActivity) this.context, dialog, i);
                return;
        }
    }
}
