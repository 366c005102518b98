/*
 * Factory for KeyModule's key-set entry; it holds no state, so one shared instance from the holder
 * class serves every create() call, and get() boxes the true returned by KeyModule.provide().
 */
package com.torrafen.refactor.views.answers;

import dagger.internal.Factory;

public final class AnswersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AnswersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return AnswersViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single instance is built when this holder class is first initialized, which happens on the
   * first create() call.
   */
  public static final class InstanceHolder {
    private static final AnswersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnswersViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static AnswersViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
