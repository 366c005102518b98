package com.torrafen.refactor.views.dashboard.others.storage.form;

import com.torrafen.refactor.repository.FormRepository;

/**
 * Each get() takes a repository from formRepositoryProvider and builds a new
 * ManageStorageViewModel; no instance is reused.
 */
public final class ManageStorageViewModel_Factory implements X0.b_2 {
  private final M1.a_2 formRepositoryProvider;

  public ManageStorageViewModel_Factory(
      M1.a_2 formRepositoryProvider) {
    this.formRepositoryProvider = formRepositoryProvider;
  }

  @Override
  public ManageStorageViewModel get() {
    // The cast throws ClassCastException if the provider yields anything other than a
    // FormRepository.
    return newInstance((FormRepository) formRepositoryProvider.get());
  }

  public static ManageStorageViewModel_Factory create(
      M1.a_2 formRepositoryProvider) {
    return new ManageStorageViewModel_Factory(formRepositoryProvider);
  }

  public static ManageStorageViewModel newInstance(FormRepository formRepository) {
    return new ManageStorageViewModel(formRepository);
  }
}
