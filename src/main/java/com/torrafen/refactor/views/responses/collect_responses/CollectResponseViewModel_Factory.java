/*
 * Builds CollectResponseViewModel instances for the dependency injection graph, asking the stored
 * provider for a FormRepository on every get call. The static create method wires a factory around
 * a provider, and newInstance builds the view model straight from a repository without one.
 */
package com.torrafen.refactor.views.responses.collect_responses;

import com.torrafen.refactor.repository.FormRepository;

import dagger.internal.Factory;

public final class CollectResponseViewModel_Factory implements Factory<CollectResponseViewModel> {
  /**
   * Held as a raw provider, so its result is only checked when get casts it to FormRepository; a
   * provider of another type fails there with ClassCastException.
   */
  private final javax.inject.Provider formRepositoryProvider;

  public CollectResponseViewModel_Factory(javax.inject.Provider formRepositoryProvider) {
    this.formRepositoryProvider = formRepositoryProvider;
  }

  @Override
  public CollectResponseViewModel get() {
    return newInstance((FormRepository) formRepositoryProvider.get());
  }

  public static CollectResponseViewModel_Factory create(javax.inject.Provider formRepositoryProvider) {
    return new CollectResponseViewModel_Factory(formRepositoryProvider);
  }

  public static CollectResponseViewModel newInstance(FormRepository formRepository) {
    return new CollectResponseViewModel(formRepository);
  }
}
