/*
 * Dagger factory that builds an AnswersViewModel with its QuizRepository through the constructor
 * and then sets its context field. get() reads both Providers on every call and constructs a new
 * view model each time.
 */
package com.torrafen.refactor.views.answers;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.torrafen.refactor.repository.QuizRepository;

public final class AnswersViewModel_Factory implements Factory {
  private final Provider quizRepositoryProvider;

  private final Provider contextProvider;

  public AnswersViewModel_Factory(Provider quizRepositoryProvider,
      Provider contextProvider) {
    this.quizRepositoryProvider = quizRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnswersViewModel get() {
    AnswersViewModel instance = newInstance((QuizRepository) quizRepositoryProvider.get());
    // Context is field-injected after construction, so it is not yet set while the
    // AnswersViewModel constructor runs.
    AnswersViewModel_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    return instance;
  }

  public static AnswersViewModel_Factory create(Provider quizRepositoryProvider,
      Provider contextProvider) {
    return new AnswersViewModel_Factory(quizRepositoryProvider, contextProvider);
  }

  public static AnswersViewModel newInstance(QuizRepository quizRepository) {
    return new AnswersViewModel(quizRepository);
  }
}
