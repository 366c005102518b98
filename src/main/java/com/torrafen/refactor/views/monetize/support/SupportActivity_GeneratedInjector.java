/*
 * Entry point installed in the activity component; Hilt_SupportActivity casts its component to
 * this type and calls it to inject a SupportActivity.
 */
package com.torrafen.refactor.views.monetize.support;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SupportActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SupportActivity_GeneratedInjector {
  void injectSupportActivity(SupportActivity supportActivity);
}
