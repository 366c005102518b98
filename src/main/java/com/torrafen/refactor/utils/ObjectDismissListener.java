/*
 * Dismiss listener whose stored target is cast to a type picked by kind: an Activity for 0, a
 * SearchAndFilterAnswers fragment for 1, and a SearchAndFilterResponses fragment for anything
 * else. The caller must pair kind and target correctly, since a mismatch only shows up, as
 * ClassCastException, when the dialog is dismissed.
 */
package com.torrafen.refactor.utils;

import android.app.Activity;
import android.content.DialogInterface;

import com.torrafen.refactor.views.answers.fragments.SearchAndFilterAnswers;
import com.torrafen.refactor.views.responses.fragments.SearchAndFilterResponses;

public final class ObjectDismissListener implements DialogInterface.OnDismissListener {
    // Selects which dismiss handler this listener forwards to.
    public final int kind;
    public final Object target;

    public ObjectDismissListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                CommonUtils.onActivityDialogDismissed((Activity) this.target, dialogInterface);
                return;
            case 1:
                SearchAndFilterAnswers.onAnswersFilterDismissed((SearchAndFilterAnswers) this.target, dialogInterface);
                return;
            default:
                SearchAndFilterResponses.onResponsesFilterDismissed((SearchAndFilterResponses) this.target, dialogInterface);
                return;
        }
    }
}
