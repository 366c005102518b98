/*
 * Declares the entry point that Hilt's activity component implements. Hilt_DraftActivity.inject
 * casts its component to this interface to fill DraftActivity's injected members.
 */
package com.torrafen.refactor.views.draft;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = DraftActivity.class
)
public interface DraftActivity_GeneratedInjector {
  void injectDraftActivity(DraftActivity draftActivity);
}
