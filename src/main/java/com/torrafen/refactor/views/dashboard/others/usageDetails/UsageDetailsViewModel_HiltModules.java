/*
 * Hilt modules for UsageDetailsViewModel. BindsModule, installed in ViewModelComponent, puts the
 * view model into Hilt's view-model map as a ViewModel, and KeyModule, installed in
 * ActivityRetainedComponent, adds its key to the key set. Private constructors prevent instances
 * of all three classes.
 */
package com.torrafen.refactor.views.dashboard.others.usageDetails;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = UsageDetailsViewModel.class
)
public final class UsageDetailsViewModel_HiltModules {
  private UsageDetailsViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(UsageDetailsViewModel vm);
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
