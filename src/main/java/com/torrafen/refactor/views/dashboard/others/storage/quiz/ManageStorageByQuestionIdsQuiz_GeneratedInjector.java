/*
 * Hilt entry point for the activity component that lets the activity's base class inject
 * ManageStorageByQuestionIdsQuiz.
 */
package com.torrafen.refactor.views.dashboard.others.storage.quiz;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The base activity casts its component to this interface, so the injection method must keep this
 * exact name and parameter type.
 */
@OriginatingElement(
    topLevelClass = ManageStorageByQuestionIdsQuiz.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ManageStorageByQuestionIdsQuiz_GeneratedInjector {
  /**
   * Injects dependencies into the given {@link ManageStorageByQuestionIdsQuiz}.
   */
  void injectManageStorageByQuestionIdsQuiz(
      ManageStorageByQuestionIdsQuiz manageStorageByQuestionIdsQuiz);
}
