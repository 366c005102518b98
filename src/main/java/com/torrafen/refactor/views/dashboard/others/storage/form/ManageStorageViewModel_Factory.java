/*
 * Dagger factory for ManageStorageViewModel. Every get() asks the stored provider for a
 * FormRepository and builds a new view model, so two calls return two distinct instances.
 */
package com.torrafen.refactor.views.dashboard.others.storage.form;

import com.torrafen.refactor.repository.FormRepository;

public final class ManageStorageViewModel_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider formRepositoryProvider;

  public ManageStorageViewModel_Factory(
      javax.inject.Provider formRepositoryProvider) {
    this.formRepositoryProvider = formRepositoryProvider;
  }

  @Override
  public ManageStorageViewModel get() {
    // The raw Provider returns Object, hence the cast; a provider that yields any other type
    // throws ClassCastException here.
    return newInstance((FormRepository) formRepositoryProvider.get());
  }

  public static ManageStorageViewModel_Factory create(
      javax.inject.Provider formRepositoryProvider) {
    return new ManageStorageViewModel_Factory(formRepositoryProvider);
  }

  public static ManageStorageViewModel newInstance(FormRepository formRepository) {
    return new ManageStorageViewModel(formRepository);
  }
}
