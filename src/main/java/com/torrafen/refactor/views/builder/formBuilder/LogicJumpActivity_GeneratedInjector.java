/*
 * Entry point on the activity component; Hilt_LogicJumpActivity.inject casts its component to this
 * interface and passes itself to injectLogicJumpActivity to fill injected fields.
 */
package com.torrafen.refactor.views.builder.formBuilder;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = LogicJumpActivity.class
)
public interface LogicJumpActivity_GeneratedInjector {
  void injectLogicJumpActivity(LogicJumpActivity logicJumpActivity);
}
