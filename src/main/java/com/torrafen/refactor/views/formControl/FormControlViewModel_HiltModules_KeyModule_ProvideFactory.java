/*
 * Exposes KeyModule's boolean to Dagger as a Factory. get boxes the result of provide, which
 * delegates to KeyModule.provide, and every create call returns the same instance.
 */
package com.torrafen.refactor.views.formControl;

import dagger.internal.Factory;

public final class FormControlViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FormControlViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return FormControlViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the shared stateless instance is built when this class is first initialized. The
   * language runs that initialization only once, even under concurrent create calls.
   */
  public static final class InstanceHolder {
    private static final FormControlViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FormControlViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static FormControlViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
