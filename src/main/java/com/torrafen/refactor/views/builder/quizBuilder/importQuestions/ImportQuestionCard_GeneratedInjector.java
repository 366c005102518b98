/*
 * Hilt_ImportQuestionCard.inject() casts the activity component to this interface and calls its
 * one method, which fills ImportQuestionCard's injected members once per activity.
 */
package com.torrafen.refactor.views.builder.quizBuilder.importQuestions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on ActivityComponent, which the component implements so that Hilt_ImportQuestionCard can inject
 * ImportQuestionCard.
 */
@OriginatingElement(
    topLevelClass = ImportQuestionCard.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ImportQuestionCard_GeneratedInjector {
  void injectImportQuestionCard(ImportQuestionCard importQuestionCard);
}
