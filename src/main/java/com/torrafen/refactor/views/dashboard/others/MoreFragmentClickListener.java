/*
 * Dispatches view clicks to nineteen static MoreFragment handlers from a single listener class.
 * Each instance is bound at construction to one fragment and one action id. onClick forwards the
 * fragment and the clicked View to the handler that id selects, then returns with no result.
 */
package com.torrafen.refactor.views.dashboard.others;

import android.view.View;

// Shared click listener; actionId selects which MoreFragment handler runs.
public final class MoreFragmentClickListener implements View.OnClickListener {

    /**
     * Ids 0 to 17 each have a named case; 18 and every unlisted value, negatives included, run
     * onPrivacyPolicyClick.
     */
    public final int actionId;

    /**
     * Passed as the first argument to every handler, since the handlers are static on
     * MoreFragment.
     */
    public final MoreFragment fragment;

    public MoreFragmentClickListener(MoreFragment moreFragment, int i) {
        this.actionId = i;
        this.fragment = moreFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case returns straight away, so exactly one handler runs per click and the order of
        // the cases carries no meaning.
        switch (this.actionId) {
            case 0:
                MoreFragment.onFeatureSpotlightClick(this.fragment, view);
                return;
            case 1:
                MoreFragment.openDrafts(this.fragment, view);
                return;
            case 2:
                MoreFragment.onNotificationControlClick(this.fragment, view);
                return;
            case 3:
                MoreFragment.onManageStorageClick(this.fragment, view);
                return;
            case 4:
                MoreFragment.onPremiumPlansClick(this.fragment, view);
                return;
            case 5:
                MoreFragment.onLogOutClick(this.fragment, view);
                return;
            case 6:
                MoreFragment.onShareAppClick(this.fragment, view);
                return;
            case 7:
                MoreFragment.onUsageDetailsClick(this.fragment, view);
                return;
            case 8:
                MoreFragment.onBillingHistoryClick(this.fragment, view);
                return;
            case 9:
                MoreFragment.onFollowUsClick(this.fragment, view);
                return;
            case 10:
                MoreFragment.onFaqVideosClick(this.fragment, view);
                return;
            case 11:
                MoreFragment.onDeleteAccountClick(this.fragment, view);
                return;
            case 12:
                MoreFragment.onFeedbackClick(this.fragment, view);
                return;
            case 13:
                MoreFragment.onLanguageSelectionClick(this.fragment, view);
                return;
            case 14:
                MoreFragment.onMailSupportClick(this.fragment, view);
                return;
            case 15:
                MoreFragment.onCallSupportClick(this.fragment, view);
                return;
            case 16:
                MoreFragment.onNotificationsClick(this.fragment, view);
                return;
            case 17:
                MoreFragment.onResponseAddonsClick(this.fragment, view);
                return;
            // The default doubles as the catch-all: an id of 25 runs the same handler as 18.
            default:
                MoreFragment.onPrivacyPolicyClick(this.fragment, view);
                return;
        }
    }
}
