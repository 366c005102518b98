/*
 * Creates FormControlViewModel instances for Dagger from two providers, one for a FormRepository
 * and one for a DraftRepository. Both are fetched again on each get call, so each call builds a
 * separate view model.
 */
package com.torrafen.refactor.views.formControl;

import dagger.internal.Factory;

import com.torrafen.refactor.repository.DraftRepository;
import com.torrafen.refactor.repository.FormRepository;

public final class FormControlViewModel_Factory implements Factory {
  /**
   * The provider fields are raw, and only the casts in get give them types. Constructor arguments
   * must therefore come in this order, form repository first and draft repository second, or get
   * throws ClassCastException.
   */
  private final javax.inject.Provider formRepositoryProvider;

  private final javax.inject.Provider draftRepositoryProvider;

  public FormControlViewModel_Factory(javax.inject.Provider formRepositoryProvider,
      javax.inject.Provider draftRepositoryProvider) {
    this.formRepositoryProvider = formRepositoryProvider;
    this.draftRepositoryProvider = draftRepositoryProvider;
  }

  @Override
  public FormControlViewModel get() {
    // Asks the providers in order, form first and then draft. The factory keeps no view model of
    // its own between calls.
    return newInstance((FormRepository) formRepositoryProvider.get(),
        (DraftRepository) draftRepositoryProvider.get());
  }

  public static FormControlViewModel_Factory create(javax.inject.Provider formRepositoryProvider,
      javax.inject.Provider draftRepositoryProvider) {
    return new FormControlViewModel_Factory(formRepositoryProvider, draftRepositoryProvider);
  }

  /**
   * Constructs directly from repositories already in hand; get builds through this method too.
   */
  public static FormControlViewModel newInstance(FormRepository formRepository,
      DraftRepository draftRepository) {
    return new FormControlViewModel(formRepository, draftRepository);
  }
}
