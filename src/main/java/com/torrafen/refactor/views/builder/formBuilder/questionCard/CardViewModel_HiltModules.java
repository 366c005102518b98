/*
 * Groups the two Hilt modules that register CardViewModel. BindsModule, installed in
 * ViewModelComponent, puts the view model into Hilt's view model map. KeyModule, installed in
 * ActivityRetainedComponent, adds its key to the key set.
 */
package com.torrafen.refactor.views.builder.formBuilder.questionCard;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CardViewModel.class
)
public final class CardViewModel_HiltModules {
  /**
   * The constructor is private because the outer class only groups the two modules and is never
   * instantiated.
   */
  private CardViewModel_HiltModules() {
  }

  /**
   * Module for binding "CardViewModel" into the map of View Models.
   */
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(CardViewModel vm);
  }

  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
