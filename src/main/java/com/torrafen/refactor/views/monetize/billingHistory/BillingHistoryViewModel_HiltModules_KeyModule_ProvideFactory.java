package com.torrafen.refactor.views.monetize.billingHistory;

/**
 * Factory for BillingHistoryViewModel's key-set entry. get and provide both return the constant
 * true from KeyModule.provide, and create always returns one shared instance.
 */
public final class BillingHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BillingHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return BillingHistoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created on first load of this holder class, which gives a single lazily built
   * factory without any synchronization.
   */
  public static final class InstanceHolder {
    private static final BillingHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillingHistoryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static BillingHistoryViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
