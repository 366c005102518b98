/*
 * Hilt entry point installed in ActivityComponent. Hilt_QuizQuestionCard.inject() casts the
 * activity component to this type and injects QuizQuestionCard's members through it.
 */
package com.torrafen.refactor.views.builder.quizBuilder.questionCard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = QuizQuestionCard.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface QuizQuestionCard_GeneratedInjector {
  void injectQuizQuestionCard(QuizQuestionCard quizQuestionCard);
}
