/*
 * Assembles the SubscriptionRepository from four dependencies: a BillingManager, a FormApiClient,
 * an Android Context and a Realm. Each one is pulled from its own provider every time get runs.
 * The values go, in that order, to RepositoryDomainModule.provideBillingRepository, and a null
 * result is rejected. Because the providers are read on every get, the supplied providers decide
 * whether repeated calls share dependencies.
 */
package com.torrafen.refactor.di;

import dagger.internal.Factory;

import android.content.Context;

import com.torrafen.refactor.data.BillingManager;
import com.torrafen.refactor.network.FormApiClient;
import com.torrafen.refactor.repository.SubscriptionRepository;

import dagger.internal.Preconditions;
import io.realm.kotlin.Realm;

public final class RepositoryDomainModule_ProvideBillingRepositoryFactory implements Factory {
  /**
   * All four providers are untyped and get casts them by position. The constructor's argument
   * order must therefore be billing manager, API client, context, then realm, or a
   * ClassCastException results.
   */
  private final javax.inject.Provider billingManagerProvider;

  private final javax.inject.Provider formApiClientProvider;

  private final javax.inject.Provider contextProvider;

  private final javax.inject.Provider realmProvider;

  public RepositoryDomainModule_ProvideBillingRepositoryFactory(
      javax.inject.Provider billingManagerProvider,
      javax.inject.Provider formApiClientProvider,
      javax.inject.Provider contextProvider,
      javax.inject.Provider realmProvider) {
    this.billingManagerProvider = billingManagerProvider;
    this.formApiClientProvider = formApiClientProvider;
    this.contextProvider = contextProvider;
    this.realmProvider = realmProvider;
  }

  @Override
  public SubscriptionRepository get() {
    // The providers are read left to right, so the billing manager is obtained before the API
    // client, the context and the realm.
    return provideBillingRepository((BillingManager) billingManagerProvider.get(), (FormApiClient) formApiClientProvider.get(), (Context) contextProvider.get(), (Realm) realmProvider.get());
  }

  public static RepositoryDomainModule_ProvideBillingRepositoryFactory create(
      javax.inject.Provider billingManagerProvider,
      javax.inject.Provider formApiClientProvider, javax.inject.Provider contextProvider,
      javax.inject.Provider realmProvider) {
    return new RepositoryDomainModule_ProvideBillingRepositoryFactory(billingManagerProvider, formApiClientProvider, contextProvider, realmProvider);
  }

  public static SubscriptionRepository provideBillingRepository(BillingManager billingManager,
      FormApiClient formApiClient, Context context, Realm realm) {
    SubscriptionRepository repository = RepositoryDomainModule.INSTANCE.provideBillingRepository(billingManager, formApiClient, context, realm);
    // A null repository from the module raises NullPointerException here.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
