/*
 * Routes activity-result callbacks to static MoreFragment handlers, so one class serves two
 * launchers. Id 0 expects a Boolean result; every other id treats the result as an ActivityResult,
 * and a mismatched type throws ClassCastException.
 */
package com.torrafen.refactor.views.dashboard.others;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

// Shared result callback; actionId selects which MoreFragment handler receives the result.
public final class MoreFragmentActivityResultCallback implements ActivityResultCallback {

    /**
     * Only 0 has its own case; 1 and any other value go to onSupportResult.
     */
    public final int actionId;

    public final MoreFragment fragment;

    public MoreFragmentActivityResultCallback(MoreFragment moreFragment, int i) {
        this.actionId = i;
        this.fragment = moreFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.actionId) {
            case 0:
                MoreFragment.onPermissionResult(this.fragment, (Boolean) obj);
                return;
            default:
                MoreFragment.onSupportResult(this.fragment, (ActivityResult) obj);
                return;
        }
    }
}
