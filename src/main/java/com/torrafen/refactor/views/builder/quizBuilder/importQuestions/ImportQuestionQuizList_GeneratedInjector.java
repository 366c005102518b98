/*
 * Declares a members-injection method that Dagger implements on the activity component. Calling it
 * with an ImportQuestionQuizList fills that activity's @Inject fields from the bindings visible to
 * ActivityComponent. @OriginatingElement ties this interface to the activity class it serves.
 */
package com.torrafen.refactor.views.builder.quizBuilder.importQuestions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on ActivityComponent, which the component implements so that Hilt_ImportQuestionQuizList can inject
 * ImportQuestionQuizList.
 */
@OriginatingElement(
    topLevelClass = ImportQuestionQuizList.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ImportQuestionQuizList_GeneratedInjector {
  void injectImportQuestionQuizList(ImportQuestionQuizList importQuestionQuizList);
}
