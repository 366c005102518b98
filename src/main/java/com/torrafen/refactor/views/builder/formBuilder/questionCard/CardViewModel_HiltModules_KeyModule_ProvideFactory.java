/*
 * Exposes KeyModule.provide as a Dagger Factory<Boolean>. One stateless instance is shared through
 * a lazily loaded holder class.
 */
package com.torrafen.refactor.views.builder.formBuilder.questionCard;

import dagger.internal.Factory;

public final class CardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return CardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes INSTANCE only when getInstance first touches this class. That gives one
   * shared instance, created thread-safely without explicit locks.
   */
  public static final class InstanceHolder {
    private static final CardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static CardViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
