/*
 * Hilt modules that register DashboardViewModel with Hilt's ViewModel support. BindsModule maps it
 * as a ViewModel in the ViewModel component, and KeyModule adds its key in the activity-retained
 * component.
 */
package com.torrafen.refactor.views.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DashboardViewModel.class
)
public final class DashboardViewModel_HiltModules {
  private DashboardViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding: Dagger supplies the DashboardViewModel and exposes it as a ViewModel entry
     * in Hilt's view model map.
     */
    @HiltViewModelMap
    public abstract ViewModel binds(DashboardViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true, the value stored for this view model's entry in the key set.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
