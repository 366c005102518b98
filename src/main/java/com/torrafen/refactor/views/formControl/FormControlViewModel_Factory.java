package com.torrafen.refactor.views.formControl;

import X0.b_2;

import com.torrafen.refactor.repository.DraftRepository;
import com.torrafen.refactor.repository.FormRepository;

public final class FormControlViewModel_Factory implements b_2 {
  private final M1.a_2 formRepositoryProvider;

  private final M1.a_2 draftRepositoryProvider;

  public FormControlViewModel_Factory(M1.a_2 formRepositoryProvider,
      M1.a_2 draftRepositoryProvider) {
    this.formRepositoryProvider = formRepositoryProvider;
    this.draftRepositoryProvider = draftRepositoryProvider;
  }

  @Override
  public FormControlViewModel get() {
    // Both providers are read on every get(). Argument order must match the constructor: form
    // repository first, then draft repository.
    return newInstance((FormRepository) formRepositoryProvider.get(),
        (DraftRepository) draftRepositoryProvider.get());
  }

  /**
   * Both parameters have the same type, so swapping them still compiles but makes the casts in
   * get() throw.
   */
  public static FormControlViewModel_Factory create(M1.a_2 formRepositoryProvider,
      M1.a_2 draftRepositoryProvider) {
    return new FormControlViewModel_Factory(formRepositoryProvider, draftRepositoryProvider);
  }

  public static FormControlViewModel newInstance(FormRepository formRepository,
      DraftRepository draftRepository) {
    return new FormControlViewModel(formRepository, draftRepository);
  }
}
