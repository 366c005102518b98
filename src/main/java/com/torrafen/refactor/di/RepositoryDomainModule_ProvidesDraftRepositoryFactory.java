/*
 * Supplies a DraftRepository for Dagger: get pulls a Realm from the stored provider and hands it
 * to the static method, which asks RepositoryDomainModule.INSTANCE for the repository and checks
 * that it is non-null.
 */
package com.torrafen.refactor.di;

import dagger.internal.Factory;

import com.torrafen.refactor.repository.DraftRepository;

import dagger.internal.Preconditions;
import io.realm.kotlin.Realm;

public final class RepositoryDomainModule_ProvidesDraftRepositoryFactory implements Factory {
  private final javax.inject.Provider realmProvider;

  public RepositoryDomainModule_ProvidesDraftRepositoryFactory(javax.inject.Provider realmProvider) {
    this.realmProvider = realmProvider;
  }

  @Override
  public DraftRepository get() {
    // The provider is asked again on every call and nothing is cached here, so each get repeats
    // the module call.
    return providesDraftRepository((Realm) realmProvider.get());
  }

  public static RepositoryDomainModule_ProvidesDraftRepositoryFactory create(
      javax.inject.Provider realmProvider) {
    return new RepositoryDomainModule_ProvidesDraftRepositoryFactory(realmProvider);
  }

  /**
   * Static so code already holding a Realm can skip the factory; the repository passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static DraftRepository providesDraftRepository(Realm realm) {
    DraftRepository repository = RepositoryDomainModule.INSTANCE.providesDraftRepository(realm);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
