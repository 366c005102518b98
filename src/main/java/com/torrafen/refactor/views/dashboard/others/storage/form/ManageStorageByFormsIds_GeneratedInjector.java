package com.torrafen.refactor.views.dashboard.others.storage.form;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The generated component to inject the bindings into {@link ManageStorageByFormsIds}.
 */
@OriginatingElement(
    topLevelClass = ManageStorageByFormsIds.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ManageStorageByFormsIds_GeneratedInjector {
  /**
   * Injects the members declared in {@link ManageStorageByFormsIds} into an instance of
   * {@link ManageStorageByFormsIds}.
   */
  void injectManageStorageByFormsIds(ManageStorageByFormsIds manageStorageByFormsIds);
}
