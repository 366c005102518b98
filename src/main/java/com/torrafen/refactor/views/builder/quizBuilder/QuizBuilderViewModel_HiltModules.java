/*
 * Hilt modules that register QuizBuilderViewModel. BindsModule puts it into the view-model map in
 * ViewModelComponent, and KeyModule adds its key to the key set in ActivityRetainedComponent,
 * which tells Hilt's factory that this view model can be injected.
 */
package com.torrafen.refactor.views.builder.quizBuilder;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = QuizBuilderViewModel.class
)
public final class QuizBuilderViewModel_HiltModules {
  /**
   * Private constructors stop these holder classes from being instantiated.
   */
  private QuizBuilderViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(QuizBuilderViewModel vm);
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
