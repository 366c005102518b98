package com.torrafen.refactor.views.builder.quizBuilder.questionCard;

import X0.b_2;
import M1.a_2;

import com.torrafen.refactor.repository.FormRepository;
import com.torrafen.refactor.repository.QuizRepository;

/**
 * Builds a new QuizCardViewModel on every get() call and keeps no instance between calls.
 */
public final class QuizCardViewModel_Factory implements b_2 {
  private final a_2 formRepositoryProvider;

  private final a_2 quizRepositoryProvider;

  public QuizCardViewModel_Factory(a_2 formRepositoryProvider,
      a_2 quizRepositoryProvider) {
    this.formRepositoryProvider = formRepositoryProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
  }

  @Override
  public QuizCardViewModel get() {
    // Each value is cast to its repository type. An object of another type fails here with
    // ClassCastException.
    return newInstance((FormRepository) formRepositoryProvider.get(),
        (QuizRepository) quizRepositoryProvider.get());
  }

  public static QuizCardViewModel_Factory create(a_2 formRepositoryProvider,
      a_2 quizRepositoryProvider) {
    return new QuizCardViewModel_Factory(formRepositoryProvider, quizRepositoryProvider);
  }

  /**
   * Builds from the given repositories directly, without using the held fields.
   */
  public static QuizCardViewModel newInstance(FormRepository formRepository,
      QuizRepository quizRepository) {
    return new QuizCardViewModel(formRepository, quizRepository);
  }
}
