/*
 * Entry point in the activity component. Hilt_BillingHistoryActivity casts its component to this
 * interface and calls injectBillingHistoryActivity once the activity's context becomes available.
 */
package com.torrafen.refactor.views.monetize.billingHistory;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BillingHistoryActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BillingHistoryActivity_GeneratedInjector {
  void injectBillingHistoryActivity(BillingHistoryActivity billingHistoryActivity);
}
