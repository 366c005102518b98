/*
 * Runs one of two static observer actions of NotificationsActivity on the stored activity, picked
 * by selector.
 */
package com.torrafen.refactor.views.notifications;

public final class NotificationsRunnable implements Runnable {
    public final int selector;

    public NotificationsRunnable(NotificationsActivity activity, int i) {
        this.selector = i;
        this.activity = activity;
    }

    public final NotificationsActivity activity;

    @Override
    public final void run() {
        // Only selector 0 runs setupObservers$lambda$3. Every other value, for example 1, runs
        // setupObservers$lambda$5.
        switch (this.selector) {
            case 0:
                NotificationsActivity.setupObservers$lambda$3(activity);
                return;
            default:
                NotificationsActivity.setupObservers$lambda$5(activity);
                return;
        }
    }
}
