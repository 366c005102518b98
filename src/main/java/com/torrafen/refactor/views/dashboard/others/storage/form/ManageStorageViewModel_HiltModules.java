/*
 * Groups two Hilt modules for ManageStorageViewModel. BindsModule, in the ViewModel component,
 * adds the view model to Hilt's view-model map. KeyModule, in the activity-retained component,
 * registers the view model's key.
 */
package com.torrafen.refactor.views.dashboard.others.storage.form;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ManageStorageViewModel.class
)
public final class ManageStorageViewModel_HiltModules {
  /**
   * The private constructor prevents instances, so the class only groups its nested modules.
   */
  private ManageStorageViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(ManageStorageViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
