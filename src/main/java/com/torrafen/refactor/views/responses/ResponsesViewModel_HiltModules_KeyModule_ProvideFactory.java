/*
 * Exposes KeyModule.provide() as a Factory. The factory holds no state, so create() always returns
 * the same instance from InstanceHolder, and get() boxes the boolean result.
 */
package com.torrafen.refactor.views.responses;

import dagger.internal.Factory;

public final class ResponsesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ResponsesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return ResponsesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder class once, on the first getInstance() call, which is when
   * INSTANCE gets built.
   */
  public static final class InstanceHolder {
    private static final ResponsesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResponsesViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ResponsesViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
