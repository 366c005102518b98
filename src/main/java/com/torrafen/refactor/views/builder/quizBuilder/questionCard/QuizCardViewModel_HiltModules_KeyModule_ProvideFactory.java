/*
 * Dagger factory for KeyModule's key-set entry. Every get() boxes the constant true from
 * KeyModule.provide(), and create() always returns one shared instance.
 */
package com.torrafen.refactor.views.builder.quizBuilder.questionCard;

import dagger.internal.Factory;

public final class QuizCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuizCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return QuizCardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM builds the single instance on the first create() call, through class
   * initialization.
   */
  public static final class InstanceHolder {
    private static final QuizCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuizCardViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static QuizCardViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
