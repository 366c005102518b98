/*
 * Dagger factory for the key-set contribution of KeyModule; it holds no state, so a single shared
 * instance serves every caller, and get() always yields true.
 */
package com.torrafen.refactor.views.dashboard.others.storage.quiz;

@SuppressWarnings("unchecked")
public final class ManageStorageViewModelForQuiz_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ManageStorageViewModelForQuiz_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the shared instance instead of allocating a new factory for each call.
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return ManageStorageViewModelForQuiz_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class is initialized only on the first getInstance(), and JVM class
   * initialization guarantees that INSTANCE is created exactly once, even across threads.
   */
  public static final class InstanceHolder {
    private static final ManageStorageViewModelForQuiz_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManageStorageViewModelForQuiz_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ManageStorageViewModelForQuiz_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
