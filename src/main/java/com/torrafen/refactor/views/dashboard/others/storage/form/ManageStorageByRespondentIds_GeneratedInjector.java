package com.torrafen.refactor.views.dashboard.others.storage.form;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The generated component to inject the bindings into {@link ManageStorageByRespondentIds}.
 */
@OriginatingElement(
    topLevelClass = ManageStorageByRespondentIds.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ManageStorageByRespondentIds_GeneratedInjector {
  /**
   * Injects the members declared in {@link ManageStorageByRespondentIds} into an instance of
   * {@link ManageStorageByRespondentIds}.
   */
  void injectManageStorageByRespondentIds(ManageStorageByRespondentIds manageStorageByRespondentIds);
}
