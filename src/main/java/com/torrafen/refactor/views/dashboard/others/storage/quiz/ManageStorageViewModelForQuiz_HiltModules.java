/*
 * Registers ManageStorageViewModelForQuiz with Hilt's ViewModel support: one module binds the
 * class into the view-model map inside ViewModelComponent, and the other contributes its key in
 * ActivityRetainedComponent so Hilt's factory knows to build it.
 */
package com.torrafen.refactor.views.dashboard.others.storage.quiz;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ManageStorageViewModelForQuiz.class
)
public final class ManageStorageViewModelForQuiz_HiltModules {
  private ManageStorageViewModelForQuiz_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(ManageStorageViewModelForQuiz vm);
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
