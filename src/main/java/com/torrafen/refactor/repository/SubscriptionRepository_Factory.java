/*
 * Supplies SubscriptionRepository to Dagger from four providers. Each get call reads a
 * BillingManager, a FormApiClient, a Context and a Realm and passes them to newInstance. The
 * static newInstance lets code that already holds the four values build a repository without going
 * through providers.
 */
package com.torrafen.refactor.repository;

import android.content.Context;

import com.torrafen.refactor.data.BillingManager;
import com.torrafen.refactor.network.FormApiClient;

import io.realm.kotlin.Realm;

/**
 * Builds SubscriptionRepository straight through its constructor, not through the module, so no
 * Preconditions.checkNotNullFromProvides step follows as it does for the module-provided repositories.
 */
public final class SubscriptionRepository_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider billingManagerProvider;

  private final javax.inject.Provider formApiClientProvider;

  private final javax.inject.Provider contextProvider;

  private final javax.inject.Provider realmProvider;

  public SubscriptionRepository_Factory(javax.inject.Provider billingManagerProvider,
      javax.inject.Provider formApiClientProvider, javax.inject.Provider contextProvider,
      javax.inject.Provider realmProvider) {
    this.billingManagerProvider = billingManagerProvider;
    this.formApiClientProvider = formApiClientProvider;
    this.contextProvider = contextProvider;
    this.realmProvider = realmProvider;
  }

  @Override
  public SubscriptionRepository get() {
    // Providers are read left to right as billing manager, api client, Context, Realm. This
    // matches the constructor order, unlike the Realm-before-Context order in the form and quiz
    // factories. Nothing is cached, so each call creates a new repository.
    return newInstance((BillingManager) billingManagerProvider.get(), (FormApiClient) formApiClientProvider.get(), (Context) contextProvider.get(), (Realm) realmProvider.get());
  }

  public static SubscriptionRepository_Factory create(
      javax.inject.Provider billingManagerProvider,
      javax.inject.Provider formApiClientProvider, javax.inject.Provider contextProvider,
      javax.inject.Provider realmProvider) {
    return new SubscriptionRepository_Factory(billingManagerProvider, formApiClientProvider, contextProvider, realmProvider);
  }

  /**
   * A constructor call cannot yield null, so the result needs no null check before it is returned.
   */
  public static SubscriptionRepository newInstance(BillingManager billingManager,
      FormApiClient formApiClient, Context context, Realm realm) {
    return new SubscriptionRepository(billingManager, formApiClient, context, realm);
  }
}
