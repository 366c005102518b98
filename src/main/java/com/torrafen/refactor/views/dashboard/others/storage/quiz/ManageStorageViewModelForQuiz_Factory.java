/*
 * Dagger factory that builds ManageStorageViewModelForQuiz from a QuizRepository drawn from a raw
 * provider; create() wraps the provider, and newInstance() builds a view model directly from a
 * repository.
 */
package com.torrafen.refactor.views.dashboard.others.storage.quiz;

import com.torrafen.refactor.repository.QuizRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManageStorageViewModelForQuiz_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider quizRepositoryProvider;

  public ManageStorageViewModelForQuiz_Factory(javax.inject.Provider quizRepositoryProvider) {
    this.quizRepositoryProvider = quizRepositoryProvider;
  }

  @Override
  public ManageStorageViewModelForQuiz get() {
    // Each get() asks the provider again and builds a new view model; whether the repository is
    // shared depends on the provider's scope. The raw provider is cast to QuizRepository, so a
    // provider of another type fails here.
    return newInstance((QuizRepository) quizRepositoryProvider.get());
  }

  public static ManageStorageViewModelForQuiz_Factory create(
      javax.inject.Provider quizRepositoryProvider) {
    return new ManageStorageViewModelForQuiz_Factory(quizRepositoryProvider);
  }

  // Skips the provider entirely, which is useful when a repository is already in hand.
  public static ManageStorageViewModelForQuiz newInstance(QuizRepository quizRepository) {
    return new ManageStorageViewModelForQuiz(quizRepository);
  }
}
