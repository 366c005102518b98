/*
 * Lets one click listener type serve several of SupportActivity's static handlers. The handler is
 * chosen by the selector fixed at construction and is given the stored activity and the clicked
 * view.
 */
package com.torrafen.refactor.views.monetize.support;

import android.view.View;

public final class SupportClickListener implements View.OnClickListener {
    public final int selector;

    public SupportClickListener(SupportActivity activity, int i) {
        this.selector = i;
        this.activity = activity;
    }

    public final SupportActivity activity;

    @Override
    public final void onClick(View view) {
        // Selectors 0 to 3 call setupListeners$lambda$0 to $3. Any other value, for example 4 or
        // -1, calls setupListeners$lambda$5.
        switch (this.selector) {
            case 0:
                SupportActivity.setupListeners$lambda$0(activity, view);
                return;
            case 1:
                SupportActivity.setupListeners$lambda$1(activity, view);
                return;
            case 2:
                SupportActivity.setupListeners$lambda$2(activity, view);
                return;
            case 3:
                SupportActivity.setupListeners$lambda$3(activity, view);
                return;
            default:
                SupportActivity.setupListeners$lambda$5(activity, view);
                return;
        }
    }
}
