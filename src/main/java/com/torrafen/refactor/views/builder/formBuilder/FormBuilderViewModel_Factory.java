/*
 * Builds FormBuilderViewModel for Dagger in two steps: constructor injection of four repositories,
 * then field injection of the Context through FormBuilderViewModel_MembersInjector. Each get call
 * pulls values from all five providers again, so whether repositories are shared depends on how
 * their bindings are scoped. create only wraps the providers without resolving them, while
 * newInstance builds a view model from ready objects and skips the context step.
 */
package com.torrafen.refactor.views.builder.formBuilder;

import android.content.Context;

import com.torrafen.refactor.repository.DraftRepository;
import com.torrafen.refactor.repository.FormRepository;
import com.torrafen.refactor.repository.QuizRepository;
import com.torrafen.refactor.repository.SubscriptionRepository;

import dagger.internal.Factory;

public final class FormBuilderViewModel_Factory implements Factory<FormBuilderViewModel> {
  /**
   * The providers are raw types, so each value is cast in get; a binding of the wrong type fails
   * there with ClassCastException.
   */
  private final javax.inject.Provider formRepositoryProvider;

  private final javax.inject.Provider subscriptionRepositoryProvider;

  private final javax.inject.Provider draftRepositoryProvider;

  private final javax.inject.Provider quizRepositoryProvider;

  private final javax.inject.Provider contextProvider;

  public FormBuilderViewModel_Factory(javax.inject.Provider formRepositoryProvider,
      javax.inject.Provider subscriptionRepositoryProvider,
      javax.inject.Provider draftRepositoryProvider,
      javax.inject.Provider quizRepositoryProvider, javax.inject.Provider contextProvider) {
    this.formRepositoryProvider = formRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.draftRepositoryProvider = draftRepositoryProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FormBuilderViewModel get() {
    // The casts must follow the constructor's parameter order: form, subscription, draft, quiz.
    FormBuilderViewModel instance = newInstance((FormRepository) formRepositoryProvider.get(), (SubscriptionRepository) subscriptionRepositoryProvider.get(), (DraftRepository) draftRepositoryProvider.get(), (QuizRepository) quizRepositoryProvider.get());
    // The context is assigned only after construction, so the constructor body cannot rely on it.
    FormBuilderViewModel_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    return instance;
  }

  public static FormBuilderViewModel_Factory create(
      javax.inject.Provider formRepositoryProvider,
      javax.inject.Provider subscriptionRepositoryProvider,
      javax.inject.Provider draftRepositoryProvider,
      javax.inject.Provider quizRepositoryProvider, javax.inject.Provider contextProvider) {
    return new FormBuilderViewModel_Factory(formRepositoryProvider, subscriptionRepositoryProvider, draftRepositoryProvider, quizRepositoryProvider, contextProvider);
  }

  public static FormBuilderViewModel newInstance(FormRepository formRepository,
      SubscriptionRepository subscriptionRepository, DraftRepository draftRepository,
      QuizRepository quizRepository) {
    return new FormBuilderViewModel(formRepository, subscriptionRepository, draftRepository, quizRepository);
  }
}
