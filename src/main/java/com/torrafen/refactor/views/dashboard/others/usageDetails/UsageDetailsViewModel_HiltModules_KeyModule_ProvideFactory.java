/*
 * Dagger factory for KeyModule's key-set entry. create() returns the single instance held by
 * InstanceHolder, which the JVM builds when that class is first used. get() and provide() both
 * return KeyModule.provide(), which is always true.
 */
package com.torrafen.refactor.views.dashboard.others.usageDetails;

import dagger.internal.Factory;

public final class UsageDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UsageDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return UsageDetailsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final UsageDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UsageDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static UsageDetailsViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
