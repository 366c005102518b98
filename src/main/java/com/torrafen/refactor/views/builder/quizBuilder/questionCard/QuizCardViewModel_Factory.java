/*
 * Dagger factory that builds a new QuizCardViewModel on every get() call, taking a FormRepository
 * and a QuizRepository from the two providers it holds.
 */
package com.torrafen.refactor.views.builder.quizBuilder.questionCard;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.torrafen.refactor.repository.FormRepository;
import com.torrafen.refactor.repository.QuizRepository;

public final class QuizCardViewModel_Factory implements Factory {
  private final Provider formRepositoryProvider;

  private final Provider quizRepositoryProvider;

  public QuizCardViewModel_Factory(Provider formRepositoryProvider,
      Provider quizRepositoryProvider) {
    this.formRepositoryProvider = formRepositoryProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
  }

  @Override
  public QuizCardViewModel get() {
    // The providers are raw, so their results are cast here, and a provider bound to another type
    // fails with ClassCastException. Both repositories are requested again on each call.
    return newInstance((FormRepository) formRepositoryProvider.get(),
        (QuizRepository) quizRepositoryProvider.get());
  }

  public static QuizCardViewModel_Factory create(Provider formRepositoryProvider,
      Provider quizRepositoryProvider) {
    return new QuizCardViewModel_Factory(formRepositoryProvider, quizRepositoryProvider);
  }

  /**
   * Lets callers build the view model directly from repositories they already have, without
   * providers.
   */
  public static QuizCardViewModel newInstance(FormRepository formRepository,
      QuizRepository quizRepository) {
    return new QuizCardViewModel(formRepository, quizRepository);
  }
}
