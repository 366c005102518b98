package com.torrafen.refactor.views.answers;

import android.content.Context;

import M1.a_2;

import W0.b_2;

import dagger.hilt.android.qualifiers.ApplicationContext;

public final class AnswersViewModel_MembersInjector implements b_2 {
  private final a_2 contextProvider;

  public AnswersViewModel_MembersInjector(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static b_2 create(a_2 contextProvider) {
    return new AnswersViewModel_MembersInjector(contextProvider);
  }

  public void injectMembers(Object instance) {
    injectMembers((AnswersViewModel) instance);
  }

  public void injectMembers(AnswersViewModel instance) {
    injectContext(instance, (Context) contextProvider.get());
  }

  /**
   * The qualifier selects the application Context binding, so this field holds no Activity.
   */
  @ApplicationContext
  public static void injectContext(AnswersViewModel instance, Context context) {
    instance.context = context;
  }
}
