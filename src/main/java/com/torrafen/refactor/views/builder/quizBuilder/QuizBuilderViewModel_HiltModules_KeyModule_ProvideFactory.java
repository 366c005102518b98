/*
 * Dagger factory for the key-set entry of QuizBuilderViewModel. get() returns the boxed result of
 * KeyModule.provide(), which is always true.
 */
package com.torrafen.refactor.views.builder.quizBuilder;

public final class QuizBuilderViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuizBuilderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one shared instance held by InstanceHolder, which is created when that nested
    // class is first loaded.
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return QuizBuilderViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final QuizBuilderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuizBuilderViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static QuizBuilderViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
