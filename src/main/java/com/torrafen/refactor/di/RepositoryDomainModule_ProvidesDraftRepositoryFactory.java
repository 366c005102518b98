package com.torrafen.refactor.di;

import X0.b_2;

import com.torrafen.refactor.repository.DraftRepository;

import io.ktor.util.pipeline.k_2;
import io.realm.kotlin.Realm;

/**
 * get resolves a fresh Realm from realmProvider on every call; the cast throws ClassCastException
 * if the provider yields anything else.
 */
public final class RepositoryDomainModule_ProvidesDraftRepositoryFactory implements b_2 {
  private final M1.a_2 realmProvider;

  public RepositoryDomainModule_ProvidesDraftRepositoryFactory(M1.a_2 realmProvider) {
    this.realmProvider = realmProvider;
  }

  @Override
  public DraftRepository get() {
    return providesDraftRepository((Realm) realmProvider.get());
  }

  public static RepositoryDomainModule_ProvidesDraftRepositoryFactory create(
      M1.a_2 realmProvider) {
    return new RepositoryDomainModule_ProvidesDraftRepositoryFactory(realmProvider);
  }

  /**
   * Static so code already holding a Realm can skip the factory; the repository passes through
   * k_2.w before it is returned.
   */
  public static DraftRepository providesDraftRepository(Realm realm) {
    DraftRepository repository = RepositoryDomainModule.INSTANCE.providesDraftRepository(realm);
    k_2.w(repository);
    return repository;
  }
}
