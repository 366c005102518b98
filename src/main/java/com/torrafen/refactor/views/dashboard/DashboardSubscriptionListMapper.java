/*
 * Adapts a Kotlin one-argument function to
 * DashboardActivity$initSubscriptions$listener$1.onListChanged, casting its argument to List and
 * returning that method's result.
 */
package com.torrafen.refactor.views.dashboard;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DashboardSubscriptionListMapper implements Function1 {
    @Override public final Object invoke(Object obj) {
        return DashboardActivity$initSubscriptions$listener$1.onListChanged((List) obj);
    }
}
