/*
 * Hilt entry point on the fragment component used to inject dependencies into a QuizDashboard
 * instance.
 */
package com.torrafen.refactor.views.dashboard.quizDashboard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = QuizDashboard.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface QuizDashboard_GeneratedInjector {
  void injectQuizDashboard(QuizDashboard quizDashboard);
}
