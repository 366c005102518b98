/*
 * Builds a DraftViewModel for Dagger. get asks the provider for a DraftRepository on each call, so
 * every call yields a new view model built around whatever repository the provider returns at that
 * moment.
 */
package com.torrafen.refactor.views.draft;

import dagger.internal.Factory;

import com.torrafen.refactor.repository.DraftRepository;

public final class DraftViewModel_Factory implements Factory {
  private final javax.inject.Provider draftRepositoryProvider;

  public DraftViewModel_Factory(javax.inject.Provider draftRepositoryProvider) {
    this.draftRepositoryProvider = draftRepositoryProvider;
  }

  @Override
  public DraftViewModel get() {
    // The provider is untyped, so this cast is the point where a provider returning some other
    // type would throw. The throw would happen at get time.
    return newInstance((DraftRepository) draftRepositoryProvider.get());
  }

  public static DraftViewModel_Factory create(
      javax.inject.Provider draftRepositoryProvider) {
    return new DraftViewModel_Factory(draftRepositoryProvider);
  }

  /**
   * Builds directly from a repository that is already at hand; get also goes through this method.
   */
  public static DraftViewModel newInstance(DraftRepository draftRepository) {
    return new DraftViewModel(draftRepository);
  }
}
