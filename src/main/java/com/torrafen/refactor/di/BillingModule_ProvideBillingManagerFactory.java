/*
 * Supplies the BillingManager from BillingModule. With no dependencies, create hands out one
 * shared factory, and every get delegates to provideBillingManager.
 */
package com.torrafen.refactor.di;

import dagger.internal.Factory;

import com.torrafen.refactor.data.BillingManager;

import dagger.internal.Preconditions;

public final class BillingModule_ProvideBillingManagerFactory implements Factory {
  @Override
  public BillingManager get() {
    return provideBillingManager();
  }

  public static BillingModule_ProvideBillingManagerFactory create() {
    return InstanceHolder.getInstance();
  }

  public static BillingManager provideBillingManager() {
    BillingManager manager = BillingModule.INSTANCE.provideBillingManager();
    // This check rejects a null manager with NullPointerException.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }

  /**
   * Holds the single factory instance, which is created lazily when the first getInstance call
   * initializes this class.
   */
  public static final class InstanceHolder {
    private static final BillingModule_ProvideBillingManagerFactory INSTANCE = new BillingModule_ProvideBillingManagerFactory();

    private InstanceHolder() {}

    public static BillingModule_ProvideBillingManagerFactory getInstance() {
      return INSTANCE;
    }
  }
}
