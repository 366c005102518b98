/*
 * Declares the activity-component entry point through which the injection graph fills in a
 * CollectResponses activity. Hilt_CollectResponses.inject casts its component to this interface
 * and calls the single method.
 */
package com.torrafen.refactor.views.responses.collect_responses;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CollectResponses.class
)
@GeneratedEntryPoint
public interface CollectResponses_GeneratedInjector {
  void injectCollectResponses(CollectResponses collectResponses);
}
