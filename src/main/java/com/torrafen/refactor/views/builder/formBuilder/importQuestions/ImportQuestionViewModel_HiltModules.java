/*
 * Registers ImportQuestionViewModel with Hilt's ViewModel map. BindsModule, in the ViewModel
 * component, binds the class as a ViewModel. KeyModule, in the activity-retained component, adds
 * its key to the set Hilt checks when deciding to build a ViewModel through injection.
 */
package com.torrafen.refactor.views.builder.formBuilder.importQuestions;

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
  /**
   * Private constructors keep the holder class and BindsModule from being instantiated.
   */
  private ImportQuestionViewModel_HiltModules() {}

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @HiltViewModelMap
    public abstract ViewModel binds(ImportQuestionViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
