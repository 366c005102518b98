/*
 * Dagger factory for FormBuilderViewModel's key-set flag; get and provide both forward to
 * KeyModule.provide, which returns true.
 */
package com.torrafen.refactor.views.builder.formBuilder;

import dagger.internal.Factory;

public final class FormBuilderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FormBuilderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is loaded on first use, so the one stateless instance is created once without
    // explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FormBuilderViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final FormBuilderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FormBuilderViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
