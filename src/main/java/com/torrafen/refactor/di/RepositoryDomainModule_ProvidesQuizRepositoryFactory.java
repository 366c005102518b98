package com.torrafen.refactor.di;

import X0.b_2;

import android.content.Context;

import com.torrafen.refactor.network.QuizApiClient;
import com.torrafen.refactor.repository.QuizRepository;

import io.ktor.util.pipeline.k_2;
import io.realm.kotlin.Realm;

/**
 * Each get call resolves all three providers again and builds a QuizRepository from them through
 * the module.
 */
public final class RepositoryDomainModule_ProvidesQuizRepositoryFactory implements b_2 {
  private final M1.a_2 quizApiClientProvider;

  private final M1.a_2 realmProvider;

  private final M1.a_2 contextProvider;

  public RepositoryDomainModule_ProvidesQuizRepositoryFactory(
      M1.a_2 quizApiClientProvider, M1.a_2 realmProvider,
      M1.a_2 contextProvider) {
    this.quizApiClientProvider = quizApiClientProvider;
    this.realmProvider = realmProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public QuizRepository get() {
    // Argument order must match providesQuizRepository: api client, then Realm, then Context. Each
    // cast throws ClassCastException at get time if its provider yields another type.
    return providesQuizRepository((QuizApiClient) quizApiClientProvider.get(), (Realm) realmProvider.get(), (Context) contextProvider.get());
  }

  public static RepositoryDomainModule_ProvidesQuizRepositoryFactory create(
      M1.a_2 quizApiClientProvider, M1.a_2 realmProvider,
      M1.a_2 contextProvider) {
    return new RepositoryDomainModule_ProvidesQuizRepositoryFactory(quizApiClientProvider, realmProvider, contextProvider);
  }

  /**
   * Static entry for callers that already hold the three dependencies; the result still passes
   * through k_2.w before return.
   */
  public static QuizRepository providesQuizRepository(QuizApiClient quizApiClient, Realm realm,
      Context context) {
    QuizRepository repository = RepositoryDomainModule.INSTANCE.providesQuizRepository(quizApiClient, realm, context);
    k_2.w(repository);
    return repository;
  }
}
