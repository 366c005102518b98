/*
 * Dismiss listener with no state that forwards the dismissed dialog to
 * AnswersActivity.onUnevaluatedDialogDismissed.
 */
package com.torrafen.refactor.views.answers;

import android.content.DialogInterface;

public final class AnswersDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AnswersActivity.onUnevaluatedDialogDismissed(dialogInterface);
    }
}
