/*
 * Routes clicks inside a dialog to one of two static MoreFragment handlers, passing along the
 * fragment, the AlertDialog fixed at construction and the clicked View.
 */
package com.torrafen.refactor.views.dashboard.others;

import android.app.AlertDialog;
import android.view.View;

// Shared dialog click listener; actionId selects which MoreFragment handler runs.
public final class MoreFragmentDialogClickListener implements View.OnClickListener {

    /**
     * 0 selects the form-storage handler; every other value selects the quiz-storage one.
     */
    public final int actionId;

    public final MoreFragment fragment;
    /**
     * Bound once, so each listener acts on the single dialog it was created with.
     */
    public final AlertDialog dialog;

    public MoreFragmentDialogClickListener(MoreFragment moreFragment, AlertDialog alertDialog, int i) {
        this.actionId = i;
        this.fragment = moreFragment;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                MoreFragment.onManageFormStorageClick(this.fragment, this.dialog, view);
                return;
            default:
                MoreFragment.onManageQuizStorageClick(this.fragment, this.dialog, view);
                return;
        }
    }
}
