/*
 * Registers QuizControlViewModel with Hilt through two nested modules. KeyModule, installed in the
 * activity-retained component, adds the view model to the key set. BindsModule, installed in the
 * view-model component, binds the instance into the view-model map as a ViewModel.
 */
package com.torrafen.refactor.views.quizControl;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = QuizControlViewModel.class
)
public final class QuizControlViewModel_HiltModules {
  /**
   * Private constructor, so the class is never instantiated and serves only as a container.
   */
  private QuizControlViewModel_HiltModules() {
  }

  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true marks QuizControlViewModel as present in the key set.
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
    public abstract ViewModel binds(QuizControlViewModel vm);
  }
}
