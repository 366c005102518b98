/*
 * Injects the application context into a QuizBuilderViewModel's context field after the view model
 * is built. injectMembers reads the provider on every call, and the static injectContext lets the
 * factory set the field directly.
 */
package com.torrafen.refactor.views.builder.quizBuilder;

import android.content.Context;

import dagger.hilt.android.qualifiers.ApplicationContext;

public final class QuizBuilderViewModel_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider contextProvider;

  public QuizBuilderViewModel_MembersInjector(javax.inject.Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static dagger.MembersInjector create(javax.inject.Provider contextProvider) {
    return new QuizBuilderViewModel_MembersInjector(contextProvider);
  }

  public void injectMembers(Object instance) {
    // The untyped overload casts and delegates, so passing any other type throws
    // ClassCastException.
    injectMembers((QuizBuilderViewModel) instance);
  }

  public void injectMembers(QuizBuilderViewModel instance) {
    injectContext(instance, (Context) contextProvider.get());
  }

  @ApplicationContext
  public static void injectContext(QuizBuilderViewModel instance, Context context) {
    instance.context = context;
  }
}
