package com.torrafen.refactor.di;

import X0.b_2;

import android.content.Context;

import com.torrafen.refactor.network.FormApiClient;
import com.torrafen.refactor.repository.FormRepository;

import io.ktor.util.pipeline.k_2;
import io.realm.kotlin.Realm;

/**
 * Each get call resolves all three providers again and builds a FormRepository from them through
 * the module.
 */
public final class RepositoryDomainModule_ProvidesFormRepositoryFactory implements b_2 {
  private final M1.a_2 formApiClientProvider;

  private final M1.a_2 realmProvider;

  private final M1.a_2 contextProvider;

  public RepositoryDomainModule_ProvidesFormRepositoryFactory(
      M1.a_2 formApiClientProvider, M1.a_2 realmProvider,
      M1.a_2 contextProvider) {
    this.formApiClientProvider = formApiClientProvider;
    this.realmProvider = realmProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FormRepository get() {
    // Argument order must match providesFormRepository: api client, then Realm, then Context. Each
    // cast throws ClassCastException at get time if its provider yields another type.
    return providesFormRepository((FormApiClient) formApiClientProvider.get(), (Realm) realmProvider.get(), (Context) contextProvider.get());
  }

  public static RepositoryDomainModule_ProvidesFormRepositoryFactory create(
      M1.a_2 formApiClientProvider, M1.a_2 realmProvider,
      M1.a_2 contextProvider) {
    return new RepositoryDomainModule_ProvidesFormRepositoryFactory(formApiClientProvider, realmProvider, contextProvider);
  }

  /**
   * Static entry for callers that already hold the three dependencies; the result still passes
   * through k_2.w before return.
   */
  public static FormRepository providesFormRepository(FormApiClient formApiClient, Realm realm,
      Context context) {
    FormRepository repository = RepositoryDomainModule.INSTANCE.providesFormRepository(formApiClient, realm, context);
    k_2.w(repository);
    return repository;
  }
}
