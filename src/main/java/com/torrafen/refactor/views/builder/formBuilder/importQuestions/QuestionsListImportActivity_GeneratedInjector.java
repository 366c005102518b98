/*
 * Activity-component entry point that Hilt_QuestionsListImportActivity.inject reaches by casting
 * its component to this interface, then calls once per activity to fill the fields.
 */
package com.torrafen.refactor.views.builder.formBuilder.importQuestions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = QuestionsListImportActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface QuestionsListImportActivity_GeneratedInjector {
  void injectQuestionsListImportActivity(QuestionsListImportActivity questionsListImportActivity);
}
