/*
 * Builds BillingHistoryViewModel from a SubscriptionRepository. The constructor, reached directly
 * or through create, stores the provider, and each get asks it for a repository and passes it to
 * newInstance, so every call yields a new view model.
 */
package com.torrafen.refactor.views.monetize.billingHistory;

import com.torrafen.refactor.repository.SubscriptionRepository;

public final class BillingHistoryViewModel_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider subscriptionRepositoryProvider;

  public BillingHistoryViewModel_Factory(
      javax.inject.Provider subscriptionRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public BillingHistoryViewModel get() {
    // The provider is raw, so this cast throws ClassCastException if it supplies anything other
    // than a SubscriptionRepository.
    return newInstance((SubscriptionRepository) subscriptionRepositoryProvider.get());
  }

  public static BillingHistoryViewModel_Factory create(
      javax.inject.Provider subscriptionRepositoryProvider) {
    return new BillingHistoryViewModel_Factory(subscriptionRepositoryProvider);
  }

  public static BillingHistoryViewModel newInstance(SubscriptionRepository subscriptionRepository) {
    return new BillingHistoryViewModel(subscriptionRepository);
  }
}
