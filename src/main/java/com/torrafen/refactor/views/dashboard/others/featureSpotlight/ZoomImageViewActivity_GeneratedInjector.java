/*
 * Hilt entry point on the activity component; Hilt_ZoomImageViewActivity.inject casts the
 * generated component to it to fill a ZoomImageViewActivity's fields.
 */
package com.torrafen.refactor.views.dashboard.others.featureSpotlight;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ZoomImageViewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ZoomImageViewActivity_GeneratedInjector {
  void injectZoomImageViewActivity(ZoomImageViewActivity zoomImageViewActivity);
}
