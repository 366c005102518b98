/*
 * Assigns the application context to an already built ResponsesViewModel, either through a
 * Provider or through the static injectContext that the factory calls directly.
 */
package com.torrafen.refactor.views.responses;

import android.content.Context;

import dagger.hilt.android.qualifiers.ApplicationContext;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ResponsesViewModel_MembersInjector implements MembersInjector {
  private final Provider contextProvider;

  public ResponsesViewModel_MembersInjector(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector create(Provider contextProvider) {
    return new ResponsesViewModel_MembersInjector(contextProvider);
  }

  /**
   * Untyped overload for the MembersInjector interface; a non-ResponsesViewModel argument throws
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((ResponsesViewModel) instance);
  }

  public void injectMembers(ResponsesViewModel instance) {
    injectContext(instance, (Context) contextProvider.get());
  }

  /**
   * Writes the field directly, with no null check, so a null context from the provider is stored
   * as is.
   */
  @ApplicationContext
  public static void injectContext(ResponsesViewModel instance, Context context) {
    instance.context = context;
  }
}
