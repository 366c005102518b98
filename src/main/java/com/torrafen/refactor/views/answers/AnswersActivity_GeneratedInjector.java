/*
 * Declares the Hilt entry point used by Hilt_AnswersActivity.inject() to have the activity
 * component inject an AnswersActivity.
 */
package com.torrafen.refactor.views.answers;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = AnswersActivity.class
)
@GeneratedEntryPoint
public interface AnswersActivity_GeneratedInjector {
  void injectAnswersActivity(AnswersActivity answersActivity);
}
