/*
 * Supplies a QuizRepository for Dagger in the same way as the form factory. Each get reads a
 * QuizApiClient, a Realm and a Context from its providers and passes them to the static method,
 * which calls RepositoryDomainModule.INSTANCE and checks the result. Nothing is cached, so every
 * get call reads all three providers again.
 */
package com.torrafen.refactor.di;

import dagger.internal.Factory;

import android.content.Context;

import com.torrafen.refactor.network.QuizApiClient;
import com.torrafen.refactor.repository.QuizRepository;

import dagger.internal.Preconditions;
import io.realm.kotlin.Realm;

public final class RepositoryDomainModule_ProvidesQuizRepositoryFactory implements Factory {
  private final javax.inject.Provider quizApiClientProvider;

  private final javax.inject.Provider realmProvider;

  private final javax.inject.Provider contextProvider;

  public RepositoryDomainModule_ProvidesQuizRepositoryFactory(
      javax.inject.Provider quizApiClientProvider, javax.inject.Provider realmProvider,
      javax.inject.Provider contextProvider) {
    this.quizApiClientProvider = quizApiClientProvider;
    this.realmProvider = realmProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public QuizRepository get() {
    // Arguments are evaluated left to right, giving the read order api client, Realm, Context.
    // Because the providers are raw, a value of the wrong type only surfaces as a
    // ClassCastException at this point.
    return providesQuizRepository((QuizApiClient) quizApiClientProvider.get(), (Realm) realmProvider.get(), (Context) contextProvider.get());
  }

  public static RepositoryDomainModule_ProvidesQuizRepositoryFactory create(
      javax.inject.Provider quizApiClientProvider, javax.inject.Provider realmProvider,
      javax.inject.Provider contextProvider) {
    return new RepositoryDomainModule_ProvidesQuizRepositoryFactory(quizApiClientProvider, realmProvider, contextProvider);
  }

  /**
   * Static entry for callers that already hold the three dependencies; the result still passes
   * through Preconditions.checkNotNullFromProvides before return.
   */
  public static QuizRepository providesQuizRepository(QuizApiClient quizApiClient, Realm realm,
      Context context) {
    QuizRepository repository = RepositoryDomainModule.INSTANCE.providesQuizRepository(quizApiClient, realm, context);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
