/*
 * Holds two Hilt modules that register DraftViewModel for Hilt's view-model lookup. BindsModule,
 * installed in the view-model component, maps the class into the view-model map. KeyModule,
 * installed in the activity-retained component, adds its key to the key set.
 */
package com.torrafen.refactor.views.draft;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DraftViewModel.class
)
public final class DraftViewModel_HiltModules {
  /**
   * Private constructors here and in both nested classes stop other code from creating instances.
   */
  private DraftViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(DraftViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * provide is static, so Dagger can call it without a module instance, which the private
     * constructor rules out anyway.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
