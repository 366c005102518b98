/*
 * Registers ImportQuestionViewModel with Hilt's ViewModel support through two Dagger modules.
 * KeyModule, installed in the activity-retained component, adds the class to the set of known
 * ViewModel keys. BindsModule, installed in ViewModelComponent, maps the injected instance to that
 * key. The holder and KeyModule have private constructors because they are only read for their
 * annotations and static members.
 */
package com.torrafen.refactor.views.builder.quizBuilder.importQuestions;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ImportQuestionViewModel.class
)
public final class ImportQuestionViewModel_HiltModules {
  private ImportQuestionViewModel_HiltModules() {
  }

  /**
   * Putting ImportQuestionViewModel in the key set is what lets the default factory find it by key.
   */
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

    /**
     * Binds ImportQuestionViewModel into the ViewModel map so the factory can create it by key.
     */
    @HiltViewModelMap
    public abstract ViewModel binds(ImportQuestionViewModel vm);
  }
}
