/*
 * Factory for LoginViewModel's key-set entry. get and provide both return the constant true from
 * KeyModule.provide, and create hands out one shared instance.
 */
package com.torrafen.refactor.views.login;

public final class LoginViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return LoginViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single INSTANCE is built when this holder class is first loaded, so create returns the
   * same object every time without locking.
   */
  public static final class InstanceHolder {
    private static final LoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static LoginViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
