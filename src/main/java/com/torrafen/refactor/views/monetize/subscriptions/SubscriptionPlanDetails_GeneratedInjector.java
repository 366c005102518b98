/*
 * Declares the injection method that the activity component exposes for SubscriptionPlanDetails;
 * Hilt_SubscriptionPlanDetails casts generatedComponent() to this type and calls it the first time
 * inject() runs, after a context exists.
 */
package com.torrafen.refactor.views.monetize.subscriptions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on ActivityComponent, which the component implements so that Hilt_SubscriptionPlanDetails can inject
 * SubscriptionPlanDetails.
 */
@OriginatingElement(
    topLevelClass = SubscriptionPlanDetails.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SubscriptionPlanDetails_GeneratedInjector {
  void injectSubscriptionPlanDetails(SubscriptionPlanDetails subscriptionPlanDetails);
}
