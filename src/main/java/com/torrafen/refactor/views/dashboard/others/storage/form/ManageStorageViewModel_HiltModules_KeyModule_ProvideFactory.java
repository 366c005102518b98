/*
 * Stateless Dagger factory for KeyModule's key-set entry. create() always returns the single
 * shared instance, and get() boxes the constant true returned by KeyModule.provide().
 */
package com.torrafen.refactor.views.dashboard.others.storage.form;

public final class ManageStorageViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ManageStorageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ManageStorageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder-class idiom: INSTANCE is built when create() first loads this nested class.
   */
  public static final class InstanceHolder {
    private static final ManageStorageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManageStorageViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
