/*
 * Dispatches clicks to one of NotificationsActivity's static listener handlers. It passes the
 * stored activity and the clicked view, and the handler is picked by the selector set at
 * construction.
 */
package com.torrafen.refactor.views.notifications;

import android.view.View;

public final class NotificationsClickListener implements View.OnClickListener {
    public final int selector;

    public NotificationsClickListener(NotificationsActivity activity, int i) {
        this.selector = i;
        this.activity = activity;
    }

    public final NotificationsActivity activity;

    @Override
    public final void onClick(View view) {
        // Selectors 0 and 1 call setupListeners$lambda$0 and $1. Any other value, such as 2, calls
        // setupListeners$lambda$2.
        switch (this.selector) {
            case 0:
                NotificationsActivity.setupListeners$lambda$0(activity, view);
                return;
            case 1:
                NotificationsActivity.setupListeners$lambda$1(activity, view);
                return;
            default:
                NotificationsActivity.setupListeners$lambda$2(activity, view);
                return;
        }
    }
}
