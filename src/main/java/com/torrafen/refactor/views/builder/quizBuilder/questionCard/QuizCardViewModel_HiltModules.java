/*
 * Two Hilt modules that make QuizCardViewModel known to Hilt's view model factory. BindsModule
 * enters the view model into the ViewModel map of ViewModelComponent. KeyModule marks its key as
 * present in the key set of ActivityRetainedComponent.
 */
package com.torrafen.refactor.views.builder.quizBuilder.questionCard;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = QuizCardViewModel.class
)
public final class QuizCardViewModel_HiltModules {
  private QuizCardViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(QuizCardViewModel vm);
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
