/*
 * Registers FormControlViewModel with Hilt's view-model lookup through two modules. BindsModule
 * places the class in the view-model map inside the view-model component. KeyModule contributes
 * its key to the key set inside the activity-retained component.
 */
package com.torrafen.refactor.views.formControl;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = FormControlViewModel.class
)
public final class FormControlViewModel_HiltModules {
  /**
   * Private constructors, here and in both nested classes, keep other code from creating
   * instances.
   */
  private FormControlViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(FormControlViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Being static, provide can be called without a module instance; the private constructor means
     * none ever exists.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
