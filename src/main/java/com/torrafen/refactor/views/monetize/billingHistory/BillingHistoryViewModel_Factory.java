package com.torrafen.refactor.views.monetize.billingHistory;

import com.torrafen.refactor.repository.SubscriptionRepository;

/**
 * Builds a BillingHistoryViewModel from the repository its provider returns on each get call.
 */
public final class BillingHistoryViewModel_Factory implements X0.b_2 {
  private final M1.a_2 subscriptionRepositoryProvider;

  public BillingHistoryViewModel_Factory(
      M1.a_2 subscriptionRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public BillingHistoryViewModel get() {
    // Unchecked cast: a provider returning anything but a SubscriptionRepository throws
    // ClassCastException.
    return newInstance((SubscriptionRepository) subscriptionRepositoryProvider.get());
  }

  public static BillingHistoryViewModel_Factory create(
      M1.a_2 subscriptionRepositoryProvider) {
    return new BillingHistoryViewModel_Factory(subscriptionRepositoryProvider);
  }

  public static BillingHistoryViewModel newInstance(SubscriptionRepository subscriptionRepository) {
    return new BillingHistoryViewModel(subscriptionRepository);
  }
}
