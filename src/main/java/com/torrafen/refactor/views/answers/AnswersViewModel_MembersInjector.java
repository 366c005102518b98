/*
 * Sets the application Context on an AnswersViewModel; the factory calls the static injectContext
 * directly after construction, while injectMembers reads the Provider and does the same for
 * callers using the MembersInjector interface.
 */
package com.torrafen.refactor.views.answers;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;

import dagger.hilt.android.qualifiers.ApplicationContext;

public final class AnswersViewModel_MembersInjector implements MembersInjector {
  private final Provider contextProvider;

  public AnswersViewModel_MembersInjector(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector create(Provider contextProvider) {
    return new AnswersViewModel_MembersInjector(contextProvider);
  }

  public void injectMembers(Object instance) {
    injectMembers((AnswersViewModel) instance);
  }

  public void injectMembers(AnswersViewModel instance) {
    injectContext(instance, (Context) contextProvider.get());
  }

  @ApplicationContext
  public static void injectContext(AnswersViewModel instance, Context context) {
    // Writes the field directly, so AnswersViewModel.context must be visible from this package.
    instance.context = context;
  }
}
