/*
 * Dagger factory for UsageDetailsViewModel. get() takes a FormRepository from the stored provider
 * on each call and hands it to newInstance, so every call builds a new view model.
 */
package com.torrafen.refactor.views.dashboard.others.usageDetails;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.torrafen.refactor.repository.FormRepository;

public final class UsageDetailsViewModel_Factory implements Factory {
  private final Provider formRepositoryProvider;

  public UsageDetailsViewModel_Factory(Provider formRepositoryProvider) {
    this.formRepositoryProvider = formRepositoryProvider;
  }

  @Override
  public UsageDetailsViewModel get() {
    // The provider is untyped, so a value that is not a FormRepository fails here with a
    // ClassCastException.
    return newInstance((FormRepository) formRepositoryProvider.get());
  }

  public static UsageDetailsViewModel_Factory create(Provider formRepositoryProvider) {
    return new UsageDetailsViewModel_Factory(formRepositoryProvider);
  }

  public static UsageDetailsViewModel newInstance(FormRepository formRepository) {
    return new UsageDetailsViewModel(formRepository);
  }
}
