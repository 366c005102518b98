/*
 * Click listener for UsageDetails whose type picks the action: 0 sends the click to onBackClicked,
 * and any other value sends it to onUpgradeClicked, passing the stored activity and the clicked
 * view.
 */
package com.torrafen.refactor.views.dashboard.others.usageDetails;

import android.view.View;

public final class UsageDetailsClickListener implements View.OnClickListener {
    public final int type;
    public final UsageDetails details;

    public UsageDetailsClickListener(UsageDetails usageDetails, int type) {
        this.type = type;
        this.details = usageDetails;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                UsageDetails.onBackClicked(this.details, view);
                break;
            default:
                UsageDetails.onUpgradeClicked(this.details, view);
                break;
        }
    }
}
