/*
 * Activity-component entry point used by Hilt_ImportQuestionFormList.inject, which casts its
 * component to this interface and calls the single method once per activity.
 */
package com.torrafen.refactor.views.builder.formBuilder.importQuestions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ImportQuestionFormList.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ImportQuestionFormList_GeneratedInjector {
  void injectImportQuestionFormList(ImportQuestionFormList importQuestionFormList);
}
