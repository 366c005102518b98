/*
 * Hilt entry point installed in the activity component. Hilt_QuizCollaboratorContainer.inject()
 * casts its generated component to this interface and calls its single method once per activity.
 */
package com.torrafen.refactor.views.collaborator;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = QuizCollaboratorContainer.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface QuizCollaboratorContainer_GeneratedInjector {
  void injectQuizCollaboratorContainer(QuizCollaboratorContainer quizCollaboratorContainer);
}
