/*
 * Builds ResponsesViewModel in two steps: the constructor takes only the form repository, and the
 * context is then assigned through ResponsesViewModel_MembersInjector. Each get() call produces a
 * new view model.
 */
package com.torrafen.refactor.views.responses;

import android.content.Context;

import com.torrafen.refactor.repository.FormRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResponsesViewModel_Factory implements Factory {
  private final Provider formRepositoryProvider;

  private final Provider contextProvider;

  public ResponsesViewModel_Factory(Provider formRepositoryProvider,
      Provider contextProvider) {
    this.formRepositoryProvider = formRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResponsesViewModel get() {
    ResponsesViewModel instance = newInstance((FormRepository) formRepositoryProvider.get());
    // The context is set after the constructor returns, so the view model's constructor runs
    // before its context field is assigned.
    ResponsesViewModel_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    return instance;
  }

  public static ResponsesViewModel_Factory create(Provider formRepositoryProvider,
      Provider contextProvider) {
    return new ResponsesViewModel_Factory(formRepositoryProvider, contextProvider);
  }

  /**
   * Runs only the constructor step, so the context field is left unassigned until injectContext is
   * called.
   */
  public static ResponsesViewModel newInstance(FormRepository formRepository) {
    return new ResponsesViewModel(formRepository);
  }
}
