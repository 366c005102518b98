package com.torrafen.refactor.views.draft;

import X0.b_2;

import com.torrafen.refactor.repository.DraftRepository;

public final class DraftViewModel_Factory implements b_2 {
  private final M1.a_2 draftRepositoryProvider;

  public DraftViewModel_Factory(M1.a_2 draftRepositoryProvider) {
    this.draftRepositoryProvider = draftRepositoryProvider;
  }

  @Override
  public DraftViewModel get() {
    // Every get() builds a new DraftViewModel. The provider's result is cast, so anything other
    // than a DraftRepository throws ClassCastException here.
    return newInstance((DraftRepository) draftRepositoryProvider.get());
  }

  public static DraftViewModel_Factory create(
      M1.a_2 draftRepositoryProvider) {
    return new DraftViewModel_Factory(draftRepositoryProvider);
  }

  public static DraftViewModel newInstance(DraftRepository draftRepository) {
    return new DraftViewModel(draftRepository);
  }
}
