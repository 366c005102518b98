package com.torrafen.refactor.di;

import X0.b_2;

import com.torrafen.refactor.data.BillingManager;

import io.ktor.util.pipeline.k_2;

public final class BillingModule_ProvideBillingManagerFactory implements b_2 {
  @Override
  public BillingManager get() {
    return provideBillingManager();
  }

  /**
   * With no inputs, one factory from InstanceHolder is shared by every create(). The manager
   * itself comes from BillingModule on each get().
   */
  public static BillingModule_ProvideBillingManagerFactory create() {
    return InstanceHolder.getInstance();
  }

  public static BillingManager provideBillingManager() {
    BillingManager manager = BillingModule.INSTANCE.provideBillingManager();
    k_2.w(manager);
    return manager;
  }

  public static final class InstanceHolder {
    private static final BillingModule_ProvideBillingManagerFactory INSTANCE = new BillingModule_ProvideBillingManagerFactory();

    private InstanceHolder() {}

    public static BillingModule_ProvideBillingManagerFactory getInstance() {
      return INSTANCE;
    }
  }
}
