package com.torrafen.refactor.di;

import X0.b_2;

import android.content.Context;

import com.torrafen.refactor.data.BillingManager;
import com.torrafen.refactor.network.FormApiClient;
import com.torrafen.refactor.repository.SubscriptionRepository;

import io.ktor.util.pipeline.k_2;
import io.realm.kotlin.Realm;

/**
 * Despite the billing name, this factory produces a SubscriptionRepository built from four
 * dependencies.
 */
public final class RepositoryDomainModule_ProvideBillingRepositoryFactory implements b_2 {
  private final M1.a_2 billingManagerProvider;

  private final M1.a_2 formApiClientProvider;

  private final M1.a_2 contextProvider;

  private final M1.a_2 realmProvider;

  /**
   * The constructor, create() and get() all use the order billing manager, form API client,
   * context, realm. Swapping two providers compiles but throws ClassCastException in get().
   */
  public RepositoryDomainModule_ProvideBillingRepositoryFactory(
      M1.a_2 billingManagerProvider,
      M1.a_2 formApiClientProvider,
      M1.a_2 contextProvider,
      M1.a_2 realmProvider) {
    this.billingManagerProvider = billingManagerProvider;
    this.formApiClientProvider = formApiClientProvider;
    this.contextProvider = contextProvider;
    this.realmProvider = realmProvider;
  }

  @Override
  public SubscriptionRepository get() {
    // Every dependency is pulled again on each call, and nothing is cached in this factory.
    return provideBillingRepository((BillingManager) billingManagerProvider.get(), (FormApiClient) formApiClientProvider.get(), (Context) contextProvider.get(), (Realm) realmProvider.get());
  }

  public static RepositoryDomainModule_ProvideBillingRepositoryFactory create(
      M1.a_2 billingManagerProvider,
      M1.a_2 formApiClientProvider, M1.a_2 contextProvider,
      M1.a_2 realmProvider) {
    return new RepositoryDomainModule_ProvideBillingRepositoryFactory(billingManagerProvider, formApiClientProvider, contextProvider, realmProvider);
  }

  public static SubscriptionRepository provideBillingRepository(BillingManager billingManager,
      FormApiClient formApiClient, Context context, Realm realm) {
    SubscriptionRepository repository = RepositoryDomainModule.INSTANCE.provideBillingRepository(billingManager, formApiClient, context, realm);
    k_2.w(repository);
    return repository;
  }
}
