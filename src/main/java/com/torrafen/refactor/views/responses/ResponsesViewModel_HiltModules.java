/*
 * Declares two Hilt modules for ResponsesViewModel. KeyModule, in the activity-retained component,
 * puts the view model in the key set. BindsModule, in the view-model component, binds the instance
 * into the view-model map as a plain ViewModel.
 */
package com.torrafen.refactor.views.responses;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ResponsesViewModel.class
)
public final class ResponsesViewModel_HiltModules {
  /**
   * Private constructor; the outer class only groups the nested modules.
   */
  private ResponsesViewModel_HiltModules() {
  }

  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true records ResponsesViewModel as a member of the key set.
      return true;
    }
  }

  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(ResponsesViewModel vm);
  }
}
