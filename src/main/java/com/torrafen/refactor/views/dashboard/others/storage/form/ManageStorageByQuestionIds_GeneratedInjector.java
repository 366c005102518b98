package com.torrafen.refactor.views.dashboard.others.storage.form;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The generated component to inject the bindings into {@link ManageStorageByQuestionIds}.
 */
@OriginatingElement(
    topLevelClass = ManageStorageByQuestionIds.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ManageStorageByQuestionIds_GeneratedInjector {
  /**
   * Injects the members declared in {@link ManageStorageByQuestionIds} into an instance of
   * {@link ManageStorageByQuestionIds}.
   */
  void injectManageStorageByQuestionIds(ManageStorageByQuestionIds manageStorageByQuestionIds);
}
