/*
 * Supplies a FormRepository for Dagger from three providers. Each get draws a FormApiClient, a
 * Realm and a Context, then passes them to the static method, which delegates to
 * RepositoryDomainModule.INSTANCE. The factory keeps only the providers and caches no result, so
 * every get call starts from fresh provider reads.
 */
package com.torrafen.refactor.di;

import dagger.internal.Factory;

import android.content.Context;

import com.torrafen.refactor.network.FormApiClient;
import com.torrafen.refactor.repository.FormRepository;

import dagger.internal.Preconditions;
import io.realm.kotlin.Realm;

public final class RepositoryDomainModule_ProvidesFormRepositoryFactory implements Factory {
  private final javax.inject.Provider formApiClientProvider;

  private final javax.inject.Provider realmProvider;

  private final javax.inject.Provider contextProvider;

  public RepositoryDomainModule_ProvidesFormRepositoryFactory(
      javax.inject.Provider formApiClientProvider, javax.inject.Provider realmProvider,
      javax.inject.Provider contextProvider) {
    this.formApiClientProvider = formApiClientProvider;
    this.realmProvider = realmProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FormRepository get() {
    // Java evaluates arguments left to right, so the providers are read in the order api client,
    // Realm, Context. A provider that yields the wrong type fails here with ClassCastException.
    return providesFormRepository((FormApiClient) formApiClientProvider.get(), (Realm) realmProvider.get(), (Context) contextProvider.get());
  }

  public static RepositoryDomainModule_ProvidesFormRepositoryFactory create(
      javax.inject.Provider formApiClientProvider, javax.inject.Provider realmProvider,
      javax.inject.Provider contextProvider) {
    return new RepositoryDomainModule_ProvidesFormRepositoryFactory(formApiClientProvider, realmProvider, contextProvider);
  }

  /**
   * Static entry for callers that already hold the three dependencies; the result still passes
   * through Preconditions.checkNotNullFromProvides before return.
   */
  public static FormRepository providesFormRepository(FormApiClient formApiClient, Realm realm,
      Context context) {
    FormRepository repository = RepositoryDomainModule.INSTANCE.providesFormRepository(formApiClient, realm, context);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
