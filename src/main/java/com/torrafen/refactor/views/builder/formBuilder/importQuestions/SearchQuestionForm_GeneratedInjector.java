/*
 * Activity-component entry point for SearchQuestionForm; Hilt_SearchQuestionForm.inject casts its
 * component to this interface and calls it once per activity.
 */
package com.torrafen.refactor.views.builder.formBuilder.importQuestions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchQuestionForm.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SearchQuestionForm_GeneratedInjector {
  void injectSearchQuestionForm(SearchQuestionForm searchQuestionForm);
}
