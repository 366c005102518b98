/*
 * Gives the activity component an injection method for SubscriptionPlans; Hilt_SubscriptionPlans
 * casts its component to this interface and calls it once, guarded by its injected flag.
 */
package com.torrafen.refactor.views.monetize.subscriptions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on ActivityComponent, which the component implements so that Hilt_SubscriptionPlans can inject
 * SubscriptionPlans.
 */
@OriginatingElement(
    topLevelClass = SubscriptionPlans.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SubscriptionPlans_GeneratedInjector {
  void injectSubscriptionPlans(SubscriptionPlans subscriptionPlans);
}
