/*
 * Builds LoginViewModel from a form repository and a quiz repository. The two providers are stored
 * at construction, and each get pulls a value from both and passes them to newInstance, which
 * returns a new view model.
 */
package com.torrafen.refactor.views.login;

import com.torrafen.refactor.repository.FormRepository;
import com.torrafen.refactor.repository.QuizRepository;

public final class LoginViewModel_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider formRepositoryProvider;

  private final javax.inject.Provider quizRepositoryProvider;

  public LoginViewModel_Factory(javax.inject.Provider formRepositoryProvider,
      javax.inject.Provider quizRepositoryProvider) {
    this.formRepositoryProvider = formRepositoryProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // The providers are raw, so these casts are checked only at run time; a provider yielding the
    // wrong type throws ClassCastException here.
    return newInstance((FormRepository) formRepositoryProvider.get(), (QuizRepository) quizRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(
      javax.inject.Provider formRepositoryProvider,
      javax.inject.Provider quizRepositoryProvider) {
    return new LoginViewModel_Factory(formRepositoryProvider, quizRepositoryProvider);
  }

  public static LoginViewModel newInstance(FormRepository formRepository,
      QuizRepository quizRepository) {
    return new LoginViewModel(formRepository, quizRepository);
  }
}
