/*
 * Registers CollectResponseViewModel with Hilt's view model lookup through two nested holders.
 * BindsModule, installed in the view model component, exposes the concrete view model under the
 * ViewModel type. KeyModule, installed in the activity-retained component, adds the class to
 * Hilt's view model key set.
 */
package com.torrafen.refactor.views.responses.collect_responses;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CollectResponseViewModel.class
)
public final class CollectResponseViewModel_HiltModules {
  /**
   * Private constructor, because the outer class serves only as a namespace for the two modules.
   */
  private CollectResponseViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(CollectResponseViewModel vm);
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
