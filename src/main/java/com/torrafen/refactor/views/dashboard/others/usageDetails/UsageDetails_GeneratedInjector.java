/*
 * Hilt entry point on the activity component through which Hilt_UsageDetails.inject() fills the
 * dependencies of a UsageDetails instance.
 */
package com.torrafen.refactor.views.dashboard.others.usageDetails;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UsageDetails.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface UsageDetails_GeneratedInjector {
  void injectUsageDetails(UsageDetails usageDetails);
}
