/*
 * Routes Kotlin function callbacks to five static MoreFragment handlers, chosen by an action id
 * fixed at construction, casting each value to the handler's parameter type and returning its
 * result.
 */
package com.torrafen.refactor.views.dashboard.others;

import com.torrafen.refactor.common.Resource;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

// Shared callback; actionId selects which MoreFragment handler receives the value.
public final class MoreFragmentCallback implements Function1 {

    /**
     * 0 to 3 are named cases; any other id reaches updateNotificationBadge.
     */
    public final int actionId;

    public final MoreFragment fragment;

    public MoreFragmentCallback(MoreFragment moreFragment, int i) {
        this.actionId = i;
        this.fragment = moreFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.actionId) {
            case 0:
                return MoreFragment.onPlanChanged(this.fragment, (String) obj);
            case 1:
                return MoreFragment.onResourceChanged(this.fragment, (Resource) obj);
            case 2:
                // The cast is to ArrayList, not List, so for ids 2 and 3 any other List
                // implementation throws ClassCastException.
                return MoreFragment.sumFormStorage(this.fragment, (ArrayList) obj);
            case 3:
                return MoreFragment.sumQuizStorage(this.fragment, (ArrayList) obj);
            default:
                return MoreFragment.updateNotificationBadge(this.fragment, (List) obj);
        }
    }
}
