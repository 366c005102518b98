/*
 * Hilt entry point installed in the fragment component. Its single method lets Hilt inject
 * dependencies into a SharedDashboardContainer instance, and the OriginatingElement annotation
 * ties it to that class.
 */
package com.torrafen.refactor.views.dashboard.sharedDashboard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SharedDashboardContainer.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SharedDashboardContainer_GeneratedInjector {
  void injectSharedDashboardContainer(SharedDashboardContainer sharedDashboardContainer);
}
