/*
 * Sets FormBuilderViewModel's context field, either through injectMembers, which reads the
 * provider, or through the static injectContext that FormBuilderViewModel_Factory calls right
 * after construction.
 */
package com.torrafen.refactor.views.builder.formBuilder;

import android.content.Context;

import dagger.MembersInjector;
import dagger.hilt.android.qualifiers.ApplicationContext;

public final class FormBuilderViewModel_MembersInjector implements MembersInjector<FormBuilderViewModel> {
  private final javax.inject.Provider contextProvider;

  public FormBuilderViewModel_MembersInjector(javax.inject.Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<FormBuilderViewModel> create(javax.inject.Provider contextProvider) {
    return new FormBuilderViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(FormBuilderViewModel instance) {
    // The provider is queried on every call and its result cast to Context.
    injectContext(instance, (Context) contextProvider.get());
  }

  /**
   * The qualifier asks Hilt for the application context; the method itself only assigns the field,
   * so a Context passed in directly is stored as given.
   */
  @ApplicationContext
  public static void injectContext(FormBuilderViewModel instance, Context context) {
    instance.context = context;
  }
}
