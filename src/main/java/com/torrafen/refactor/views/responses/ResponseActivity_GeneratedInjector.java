/*
 * Entry point on the activity component. Hilt_ResponseActivity.inject() casts the component to
 * this type so that injectResponseActivity can populate the activity's injected members.
 */
package com.torrafen.refactor.views.responses;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(value = ActivityComponent.class)
@OriginatingElement(topLevelClass = ResponseActivity.class)
@GeneratedEntryPoint
public interface ResponseActivity_GeneratedInjector {
  void injectResponseActivity(ResponseActivity responseActivity);
}
