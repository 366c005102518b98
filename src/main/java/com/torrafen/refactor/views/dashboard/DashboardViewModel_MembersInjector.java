/*
 * Dagger members injector that sets DashboardViewModel's context field from a Context provider.
 * DashboardViewModel_Factory.get() calls its static injectContext directly after construction.
 */
package com.torrafen.refactor.views.dashboard;

import android.content.Context;

import dagger.MembersInjector;
import dagger.hilt.android.qualifiers.ApplicationContext;
import javax.inject.Provider;

public final class DashboardViewModel_MembersInjector implements MembersInjector<DashboardViewModel> {
  private final Provider<Context> contextProvider;

  public DashboardViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<DashboardViewModel> create(
      Provider<Context> contextProvider) {
    return new DashboardViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(DashboardViewModel instance) {
    injectContext(instance, contextProvider.get());
  }

  /**
   * The ApplicationContext qualifier marks the injected Context as the application-level binding
   * rather than any activity's.
   */
  @ApplicationContext
  public static void injectContext(DashboardViewModel instance, Context context) {
    instance.context = context;
  }
}
