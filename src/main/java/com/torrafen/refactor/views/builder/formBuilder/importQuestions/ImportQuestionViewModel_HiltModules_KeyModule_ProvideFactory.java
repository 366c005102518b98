/*
 * Supplies the KeyModule marker value to Dagger as a Factory<Boolean>. get and the static provide
 * both return KeyModule.provide(), and create hands back one shared stateless instance.
 */
package com.torrafen.refactor.views.builder.formBuilder.importQuestions;

import dagger.internal.Factory;

public final class ImportQuestionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ImportQuestionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return ImportQuestionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class loads only on the first getInstance call, so class initialization creates the
   * single instance lazily and thread-safely.
   */
  public static final class InstanceHolder {
    private static final ImportQuestionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImportQuestionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static ImportQuestionViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
