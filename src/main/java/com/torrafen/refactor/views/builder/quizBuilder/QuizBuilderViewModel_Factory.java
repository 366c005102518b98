/*
 * Dagger factory that builds a QuizBuilderViewModel from five providers. get() pulls the four
 * repositories for constructor injection, then sets the application context as a field through the
 * members injector, so each call yields a new, fully injected instance. create() wraps a set of
 * providers in a factory. newInstance() builds a view model without any field injection.
 */
package com.torrafen.refactor.views.builder.quizBuilder;

import android.content.Context;

import com.torrafen.refactor.repository.DraftRepository;
import com.torrafen.refactor.repository.FormRepository;
import com.torrafen.refactor.repository.QuizRepository;
import com.torrafen.refactor.repository.SubscriptionRepository;

public final class QuizBuilderViewModel_Factory implements dagger.internal.Factory {
  /**
   * Providers are stored unevaluated, and every get() asks them again, so any sharing of instances
   * depends on the providers themselves.
   */
  private final javax.inject.Provider quizRepositoryProvider;

  private final javax.inject.Provider subscriptionRepositoryProvider;

  private final javax.inject.Provider draftRepositoryProvider;

  private final javax.inject.Provider formRepositoryProvider;

  private final javax.inject.Provider contextProvider;

  public QuizBuilderViewModel_Factory(javax.inject.Provider quizRepositoryProvider,
      javax.inject.Provider subscriptionRepositoryProvider,
      javax.inject.Provider draftRepositoryProvider,
      javax.inject.Provider formRepositoryProvider,
      javax.inject.Provider contextProvider) {
    this.quizRepositoryProvider = quizRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.draftRepositoryProvider = draftRepositoryProvider;
    this.formRepositoryProvider = formRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public QuizBuilderViewModel get() {
    // Provider results are cast without checks, so a provider bound to the wrong type throws
    // ClassCastException here.
    QuizBuilderViewModel instance = newInstance((QuizRepository) quizRepositoryProvider.get(), (SubscriptionRepository) subscriptionRepositoryProvider.get(), (DraftRepository) draftRepositoryProvider.get(), (FormRepository) formRepositoryProvider.get());
    // The context is set only after construction, so the view model's constructor cannot see it.
    QuizBuilderViewModel_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    return instance;
  }

  public static QuizBuilderViewModel_Factory create(
      javax.inject.Provider quizRepositoryProvider,
      javax.inject.Provider subscriptionRepositoryProvider,
      javax.inject.Provider draftRepositoryProvider,
      javax.inject.Provider formRepositoryProvider,
      javax.inject.Provider contextProvider) {
    return new QuizBuilderViewModel_Factory(quizRepositoryProvider, subscriptionRepositoryProvider, draftRepositoryProvider, formRepositoryProvider, contextProvider);
  }

  /**
   * Callers using this method directly must set the context themselves, because only get() injects
   * it.
   */
  public static QuizBuilderViewModel newInstance(QuizRepository quizRepository,
      SubscriptionRepository subscriptionRepository, DraftRepository draftRepository,
      FormRepository formRepository) {
    return new QuizBuilderViewModel(quizRepository, subscriptionRepository, draftRepository, formRepository);
  }
}
