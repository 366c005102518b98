/*
 * Serves as a one-argument Kotlin function that forwards each observed value, with the stored
 * activity, to one of NotificationsActivity's static observer handlers. The handler is chosen by
 * selector, and its result is returned.
 */
package com.torrafen.refactor.views.notifications;

import com.torrafen.refactor.common.Resource;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NotificationsResultHandler implements Function1 {
    public final int selector;

    public NotificationsResultHandler(NotificationsActivity activity, int i) {
        this.selector = i;
        this.activity = activity;
    }

    public final NotificationsActivity activity;

    @Override
    public final Object invoke(Object obj) {
        // Selectors 0 and 1 expect a Resource and 2 a List. Any other selector sends a Resource to
        // setupObservers$lambda$4. A value of the wrong type throws ClassCastException at the
        // cast.
        switch (this.selector) {
            case 0:
                return NotificationsActivity.setupObservers$lambda$0(activity, (Resource) obj);
            case 1:
                return NotificationsActivity.setupObservers$lambda$1(activity, (Resource) obj);
            case 2:
                return NotificationsActivity.setupObservers$lambda$2(activity, (List) obj);
            default:
                return NotificationsActivity.setupObservers$lambda$4(activity, (Resource) obj);
        }
    }
}
