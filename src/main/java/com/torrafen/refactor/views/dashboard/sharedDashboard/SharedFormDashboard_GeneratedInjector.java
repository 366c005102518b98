/*
 * Hilt entry point in the fragment component. Its one method injects dependencies into a
 * SharedFormDashboard, and OriginatingElement links it to that class.
 */
package com.torrafen.refactor.views.dashboard.sharedDashboard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SharedFormDashboard.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SharedFormDashboard_GeneratedInjector {
  void injectSharedFormDashboard(SharedFormDashboard sharedFormDashboard);
}
