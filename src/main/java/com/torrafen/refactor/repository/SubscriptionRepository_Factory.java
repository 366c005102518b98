package com.torrafen.refactor.repository;

import android.content.Context;

import com.torrafen.refactor.data.BillingManager;
import com.torrafen.refactor.network.FormApiClient;

import io.realm.kotlin.Realm;

/**
 * Builds SubscriptionRepository straight through its constructor, not through the module, so no
 * k_2.w step follows as it does for the module-provided repositories.
 */
public final class SubscriptionRepository_Factory implements X0.b_2 {
  private final M1.a_2 billingManagerProvider;

  private final M1.a_2 formApiClientProvider;

  private final M1.a_2 contextProvider;

  private final M1.a_2 realmProvider;

  public SubscriptionRepository_Factory(M1.a_2 billingManagerProvider,
      M1.a_2 formApiClientProvider, M1.a_2 contextProvider,
      M1.a_2 realmProvider) {
    this.billingManagerProvider = billingManagerProvider;
    this.formApiClientProvider = formApiClientProvider;
    this.contextProvider = contextProvider;
    this.realmProvider = realmProvider;
  }

  @Override
  public SubscriptionRepository get() {
    // Casts must line up with the constructor order: billing manager, api client, Context, Realm.
    // A provider of the wrong type fails with ClassCastException only when get runs.
    return newInstance((BillingManager) billingManagerProvider.get(), (FormApiClient) formApiClientProvider.get(), (Context) contextProvider.get(), (Realm) realmProvider.get());
  }

  public static SubscriptionRepository_Factory create(
      M1.a_2 billingManagerProvider,
      M1.a_2 formApiClientProvider, M1.a_2 contextProvider,
      M1.a_2 realmProvider) {
    return new SubscriptionRepository_Factory(billingManagerProvider, formApiClientProvider, contextProvider, realmProvider);
  }

  /**
   * Static entry for callers that already hold all four dependencies.
   */
  public static SubscriptionRepository newInstance(BillingManager billingManager,
      FormApiClient formApiClient, Context context, Realm realm) {
    return new SubscriptionRepository(billingManager, formApiClient, context, realm);
  }
}
