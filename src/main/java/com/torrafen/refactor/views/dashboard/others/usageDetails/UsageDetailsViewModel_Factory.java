package com.torrafen.refactor.views.dashboard.others.usageDetails;

import M1.a_2;
import X0.b_2;

import com.torrafen.refactor.repository.FormRepository;

/**
 * Each get() builds a new UsageDetailsViewModel; nothing is cached here.
 */
public final class UsageDetailsViewModel_Factory implements b_2 {
  private final a_2 formRepositoryProvider;

  public UsageDetailsViewModel_Factory(a_2 formRepositoryProvider) {
    this.formRepositoryProvider = formRepositoryProvider;
  }

  @Override
  public UsageDetailsViewModel get() {
    // The provider must yield a FormRepository, or this cast throws ClassCastException.
    return newInstance((FormRepository) formRepositoryProvider.get());
  }

  public static UsageDetailsViewModel_Factory create(a_2 formRepositoryProvider) {
    return new UsageDetailsViewModel_Factory(formRepositoryProvider);
  }

  public static UsageDetailsViewModel newInstance(FormRepository formRepository) {
    return new UsageDetailsViewModel(formRepository);
  }
}
