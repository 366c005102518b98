/*
 * Exposes KeyModule's boolean to Dagger as a Factory. get boxes the value from provide, which
 * simply delegates to KeyModule.provide, and create hands out one shared instance.
 */
package com.torrafen.refactor.views.draft;

import dagger.internal.Factory;

public final class DraftViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DraftViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return DraftViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the single stateless instance until create first needs it.
   * Class initialization runs once even when create is called concurrently.
   */
  public static final class InstanceHolder {
    private static final DraftViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DraftViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static DraftViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
