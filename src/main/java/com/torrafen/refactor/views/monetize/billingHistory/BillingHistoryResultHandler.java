/*
 * Kotlin Function1 adapter that routes an observed value to one of three BillingHistoryActivity
 * callbacks by index. It casts the value to the type that callback takes and returns the
 * callback's result.
 */
package com.torrafen.refactor.views.monetize.billingHistory;

import com.torrafen.refactor.common.Resource;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Routes an observed value to the BillingHistoryActivity handler selected by index.
public final class BillingHistoryResultHandler implements Function1 {
    public final int index;
    public final BillingHistoryActivity activity;

    public BillingHistoryResultHandler(BillingHistoryActivity billingHistoryActivity, int i) {
        this.index = i;
        this.activity = billingHistoryActivity;
    }

    @Override
    public final Object invoke(Object p0) {
        // The value must match the index: 0 expects a List, 1 a String, and anything else a
        // Resource. A mismatch throws ClassCastException, while null passes every cast.
        switch (this.index) {
            case 0:
                return BillingHistoryActivity.onBillingHistoryChanged(this.activity, (List) p0);
            case 1:
                return BillingHistoryActivity.onPlanNameChanged(this.activity, (String) p0);
            default:
                return BillingHistoryActivity.onResourceChanged(this.activity, (Resource) p0);
        }
    }
}
