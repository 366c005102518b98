/*
 * Click listener shared by two BillingHistoryActivity buttons. The index chosen at construction
 * decides which static handler receives the clicked view.
 */
package com.torrafen.refactor.views.monetize.billingHistory;

import android.view.View;

// Routes a click to the BillingHistoryActivity handler selected by index.
public final class BillingHistoryClickDispatcher implements View.OnClickListener {
    public final int index;
    public final BillingHistoryActivity activity;

    public BillingHistoryClickDispatcher(final BillingHistoryActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                BillingHistoryActivity.onBackToMoreClick(activity, v);
                break;
            // Any index other than 0, such as 1, 5 or -1, runs onSeeAllPlanClick.
            default:
                BillingHistoryActivity.onSeeAllPlanClick(activity, v);
                break;
        }
    }
}
