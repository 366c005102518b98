package com.torrafen.refactor.views.login;

import com.torrafen.refactor.repository.FormRepository;
import com.torrafen.refactor.repository.QuizRepository;

/**
 * Builds a LoginViewModel from the repositories its two providers return on each get call.
 */
public final class LoginViewModel_Factory implements X0.b_2 {
  private final M1.a_2 formRepositoryProvider;

  private final M1.a_2 quizRepositoryProvider;

  public LoginViewModel_Factory(M1.a_2 formRepositoryProvider,
      M1.a_2 quizRepositoryProvider) {
    this.formRepositoryProvider = formRepositoryProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Unchecked casts: a provider returning another type throws ClassCastException here.
    return newInstance((FormRepository) formRepositoryProvider.get(), (QuizRepository) quizRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(
      M1.a_2 formRepositoryProvider,
      M1.a_2 quizRepositoryProvider) {
    return new LoginViewModel_Factory(formRepositoryProvider, quizRepositoryProvider);
  }

  public static LoginViewModel newInstance(FormRepository formRepository,
      QuizRepository quizRepository) {
    return new LoginViewModel(formRepository, quizRepository);
  }
}
