/*
 * Declares the one method through which the activity component injects ResponseAddonsActivity; the
 * Hilt_ base activity casts its component to this interface and calls it once, when a context
 * first becomes available.
 */
package com.torrafen.refactor.views.monetize.responseAddons;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on ActivityComponent, which the component implements so that Hilt_ResponseAddonsActivity can inject
 * ResponseAddonsActivity.
 */
@OriginatingElement(
    topLevelClass = ResponseAddonsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ResponseAddonsActivity_GeneratedInjector {
  void injectResponseAddonsActivity(ResponseAddonsActivity responseAddonsActivity);
}
