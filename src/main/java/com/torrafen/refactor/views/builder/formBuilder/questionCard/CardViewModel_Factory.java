/*
 * Builds CardViewModel instances for Dagger. get pulls a FormRepository and a QuizRepository from
 * their providers and hands them to the CardViewModel constructor. create wraps the two providers
 * in a new factory, and newInstance lets a caller that already holds both repositories skip the
 * providers.
 */
package com.torrafen.refactor.views.builder.formBuilder.questionCard;

import com.torrafen.refactor.repository.FormRepository;
import com.torrafen.refactor.repository.QuizRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CardViewModel_Factory implements Factory<CardViewModel> {
  private final Provider<FormRepository> formRepositoryProvider;

  private final Provider<QuizRepository> quizRepositoryProvider;

  public CardViewModel_Factory(Provider<FormRepository> formRepositoryProvider,
      Provider<QuizRepository> quizRepositoryProvider) {
    this.formRepositoryProvider = formRepositoryProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
  }

  @Override
  public CardViewModel get() {
    // Each get asks both providers again, so whether the repositories are shared or fresh depends
    // on how they are bound and scoped.
    return newInstance(formRepositoryProvider.get(), quizRepositoryProvider.get());
  }

  public static CardViewModel_Factory create(Provider<FormRepository> formRepositoryProvider,
      Provider<QuizRepository> quizRepositoryProvider) {
    return new CardViewModel_Factory(formRepositoryProvider, quizRepositoryProvider);
  }

  public static CardViewModel newInstance(FormRepository formRepository,
      QuizRepository quizRepository) {
    return new CardViewModel(formRepository, quizRepository);
  }
}
