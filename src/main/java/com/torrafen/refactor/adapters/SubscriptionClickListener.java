/*
 * Reacts to a click on a plan entry by calling the free-plan or premium-plan handler of
 * SubscriptionAdapter with the plan details bound at construction.
 */
package com.torrafen.refactor.adapters;

import android.view.View;

import com.torrafen.refactor.models.utilsModels.PlanDetails;

public final class SubscriptionClickListener implements View.OnClickListener {

    public final int kind;

    public final SubscriptionAdapter adapter;

    public final PlanDetails details;

    public SubscriptionClickListener(SubscriptionAdapter adapter, PlanDetails details, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.details = details;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 takes the free-plan path and any other value the premium path; no position is
        // kept, so the PlanDetails object alone identifies the plan.
        switch (this.kind) {
            case 0:
                SubscriptionAdapter.onFreePlanClicked(this.adapter, this.details, view);
                break;
            default:
                SubscriptionAdapter.onPremiumPlanClicked(this.adapter, this.details, view);
                break;
        }
    }
}
