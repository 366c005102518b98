package com.torrafen.refactor.views.builder.quizBuilder;

import android.content.Context;

import com.torrafen.refactor.repository.DraftRepository;
import com.torrafen.refactor.repository.FormRepository;
import com.torrafen.refactor.repository.QuizRepository;
import com.torrafen.refactor.repository.SubscriptionRepository;

/**
 * Builds a QuizBuilderViewModel from the five held fields. Each get() call creates a new instance.
 */
public final class QuizBuilderViewModel_Factory implements X0.b_2 {
  private final M1.a_2 quizRepositoryProvider;

  private final M1.a_2 subscriptionRepositoryProvider;

  private final M1.a_2 draftRepositoryProvider;

  private final M1.a_2 formRepositoryProvider;

  private final M1.a_2 contextProvider;

  public QuizBuilderViewModel_Factory(M1.a_2 quizRepositoryProvider,
      M1.a_2 subscriptionRepositoryProvider,
      M1.a_2 draftRepositoryProvider,
      M1.a_2 formRepositoryProvider,
      M1.a_2 contextProvider) {
    this.quizRepositoryProvider = quizRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.draftRepositoryProvider = draftRepositoryProvider;
    this.formRepositoryProvider = formRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public QuizBuilderViewModel get() {
    // Each field's get() is called fresh on every request, in this order. The casts throw if a
    // field yields an object of another type.
    QuizBuilderViewModel instance = newInstance((QuizRepository) quizRepositoryProvider.get(), (SubscriptionRepository) subscriptionRepositoryProvider.get(), (DraftRepository) draftRepositoryProvider.get(), (FormRepository) formRepositoryProvider.get());
    // The context is set only after the constructor returns. Constructor code in
    // QuizBuilderViewModel must therefore not read the context field.
    QuizBuilderViewModel_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    return instance;
  }

  public static QuizBuilderViewModel_Factory create(
      M1.a_2 quizRepositoryProvider,
      M1.a_2 subscriptionRepositoryProvider,
      M1.a_2 draftRepositoryProvider,
      M1.a_2 formRepositoryProvider,
      M1.a_2 contextProvider) {
    return new QuizBuilderViewModel_Factory(quizRepositoryProvider, subscriptionRepositoryProvider, draftRepositoryProvider, formRepositoryProvider, contextProvider);
  }

  /**
   * Takes only the four repositories. The context is not a constructor argument and is injected
   * separately as a member.
   */
  public static QuizBuilderViewModel newInstance(QuizRepository quizRepository,
      SubscriptionRepository subscriptionRepository, DraftRepository draftRepository,
      FormRepository formRepository) {
    return new QuizBuilderViewModel(quizRepository, subscriptionRepository, draftRepository, formRepository);
  }
}
