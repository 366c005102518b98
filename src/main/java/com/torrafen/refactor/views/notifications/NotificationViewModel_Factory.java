/*
 * Builds NotificationViewModel instances, calling the form and quiz repository providers on every
 * get() and passing their results to the constructor.
 */
package com.torrafen.refactor.views.notifications;

import com.torrafen.refactor.repository.FormRepository;
import com.torrafen.refactor.repository.QuizRepository;

public final class NotificationViewModel_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider formRepositoryProvider;

  private final javax.inject.Provider quizRepositoryProvider;

  public NotificationViewModel_Factory(javax.inject.Provider formRepositoryProvider,
      javax.inject.Provider quizRepositoryProvider) {
    this.formRepositoryProvider = formRepositoryProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
  }

  @Override
  public NotificationViewModel get() {
    // The raw Provider type returns Object, so each result is cast. A provider yielding another
    // type fails here with ClassCastException.
    return newInstance((FormRepository) formRepositoryProvider.get(), (QuizRepository) quizRepositoryProvider.get());
  }

  public static NotificationViewModel_Factory create(
      javax.inject.Provider formRepositoryProvider,
      javax.inject.Provider quizRepositoryProvider) {
    return new NotificationViewModel_Factory(formRepositoryProvider, quizRepositoryProvider);
  }

  /**
   * Builds the view model directly from ready repositories without going through providers; get()
   * delegates here after resolving both.
   */
  public static NotificationViewModel newInstance(FormRepository formRepository,
      QuizRepository quizRepository) {
    return new NotificationViewModel(formRepository, quizRepository);
  }
}
