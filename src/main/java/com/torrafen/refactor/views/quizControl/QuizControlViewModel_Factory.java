/*
 * Builds QuizControlViewModel from two providers. Each get() call reads both providers and
 * constructs a new view model; the factory itself keeps no other state.
 */
package com.torrafen.refactor.views.quizControl;

import dagger.internal.Factory;

import com.torrafen.refactor.repository.DraftRepository;
import com.torrafen.refactor.repository.QuizRepository;

import javax.inject.Provider;

public final class QuizControlViewModel_Factory implements Factory {
  /**
   * Raw Provider; get() casts its value to QuizRepository, so any other type fails with
   * ClassCastException.
   */
  private final Provider quizRepositoryProvider;

  private final Provider draftRepositoryProvider;

  public QuizControlViewModel_Factory(Provider quizRepositoryProvider,
      Provider draftRepositoryProvider) {
    this.quizRepositoryProvider = quizRepositoryProvider;
    this.draftRepositoryProvider = draftRepositoryProvider;
  }

  @Override
  public QuizControlViewModel get() {
    return newInstance((QuizRepository) quizRepositoryProvider.get(),
        (DraftRepository) draftRepositoryProvider.get());
  }

  /**
   * Static wrapper around the constructor, taking the same two providers in the same order.
   */
  public static QuizControlViewModel_Factory create(
      Provider quizRepositoryProvider,
      Provider draftRepositoryProvider) {
    return new QuizControlViewModel_Factory(quizRepositoryProvider, draftRepositoryProvider);
  }

  /**
   * Skips the providers entirely and builds the view model directly from ready repositories.
   */
  public static QuizControlViewModel newInstance(QuizRepository quizRepository,
      DraftRepository draftRepository) {
    return new QuizControlViewModel(quizRepository, draftRepository);
  }
}
