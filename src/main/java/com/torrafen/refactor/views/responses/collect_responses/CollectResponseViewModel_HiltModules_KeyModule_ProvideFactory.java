/*
 * Supplies the Boolean from CollectResponseViewModel_HiltModules.KeyModule.provide to the
 * injection graph through a stateless factory. create always returns the one instance in
 * InstanceHolder, whose static field is set when that nested class is first loaded, so the single
 * instance needs no locking.
 */
package com.torrafen.refactor.views.responses.collect_responses;

import dagger.internal.Factory;

public final class CollectResponseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CollectResponseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return CollectResponseViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final CollectResponseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CollectResponseViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static CollectResponseViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
