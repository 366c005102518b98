/*
 * Groups the two Hilt modules that register AnswersViewModel: KeyModule adds its key to the set of
 * view-model keys in the activity-retained component, and BindsModule binds the view model into
 * Hilt's view-model map in the view-model component.
 */
package com.torrafen.refactor.views.answers;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AnswersViewModel.class
)
public final class AnswersViewModel_HiltModules {
  /**
   * Private constructor: the class only groups the nested modules.
   */
  private AnswersViewModel_HiltModules() {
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
    public abstract ViewModel binds(AnswersViewModel vm);
  }
}
