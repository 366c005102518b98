/*
 * Entry point on the activity component whose one method injects an ImportQuestionCard;
 * Hilt_ImportQuestionCard.inject casts its component to this interface and calls it once per
 * activity.
 */
package com.torrafen.refactor.views.builder.formBuilder.importQuestions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ImportQuestionCard.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ImportQuestionCard_GeneratedInjector {
  void injectImportQuestionCard(ImportQuestionCard importQuestionCard);
}
