/*
 * Registers FormBuilderViewModel in Hilt's view model map: KeyModule adds it to the key set in the
 * activity-retained component, and BindsModule binds the concrete class as a ViewModel in the
 * view-model component. Private constructors keep the holder and both modules from being
 * instantiated.
 */
package com.torrafen.refactor.views.builder.formBuilder;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = FormBuilderViewModel.class
)
public final class FormBuilderViewModel_HiltModules {
  private FormBuilderViewModel_HiltModules() {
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

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(FormBuilderViewModel vm);
  }
}
