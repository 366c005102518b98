/*
 * Dagger members injector that fills DashboardActivity's billingManager field from a provider. The
 * static injectBillingManager sets the field directly and can be called without building an
 * instance of this class.
 */
package com.torrafen.refactor.views.dashboard;

import com.torrafen.refactor.data.BillingManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  private final Provider<BillingManager> billingManagerProvider;

  public DashboardActivity_MembersInjector(Provider<BillingManager> billingManagerProvider) {
    this.billingManagerProvider = billingManagerProvider;
  }

  public static MembersInjector<DashboardActivity> create(
      Provider<BillingManager> billingManagerProvider) {
    return new DashboardActivity_MembersInjector(billingManagerProvider);
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    // The provider is asked on every injection, so whether activities share one BillingManager
    // depends on how that binding is scoped.
    injectBillingManager(instance, billingManagerProvider.get());
  }

  public static void injectBillingManager(DashboardActivity instance,
      BillingManager billingManager) {
    instance.billingManager = billingManager;
  }
}
