package com.torrafen.refactor.views.dashboard.others.storage.quiz;

import com.torrafen.refactor.repository.QuizRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManageStorageViewModelForQuiz_Factory implements X0.b_2 {
  private final M1.a_2 quizRepositoryProvider;

  public ManageStorageViewModelForQuiz_Factory(M1.a_2 quizRepositoryProvider) {
    this.quizRepositoryProvider = quizRepositoryProvider;
  }

  @Override
  public ManageStorageViewModelForQuiz get() {
    return newInstance((QuizRepository) quizRepositoryProvider.get());
  }

  public static ManageStorageViewModelForQuiz_Factory create(
      M1.a_2 quizRepositoryProvider) {
    return new ManageStorageViewModelForQuiz_Factory(quizRepositoryProvider);
  }

  public static ManageStorageViewModelForQuiz newInstance(QuizRepository quizRepository) {
    return new ManageStorageViewModelForQuiz(quizRepository);
  }
}
