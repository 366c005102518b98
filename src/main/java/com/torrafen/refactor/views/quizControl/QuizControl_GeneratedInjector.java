/*
 * Entry point on the activity component. Hilt_QuizControl.inject() casts the component to this
 * type and calls injectQuizControl to fill the activity's injected members.
 */
package com.torrafen.refactor.views.quizControl;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(value = ActivityComponent.class)
@OriginatingElement(topLevelClass = QuizControl.class)
@GeneratedEntryPoint
public interface QuizControl_GeneratedInjector {
  void injectQuizControl(QuizControl quizControl);
}
