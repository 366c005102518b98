/*
 * Produces the QuizApiClient on each get by taking a Retrofit from the injected provider and
 * passing it to ApiModule.provideQuizApi.
 */
package com.torrafen.refactor.di;

import dagger.internal.Factory;

import com.torrafen.refactor.network.QuizApiClient;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ApiModule_ProvideQuizApiFactory implements Factory {
  /**
   * The provider is untyped, and get casts its value to Retrofit, so whatever it is wired to must
   * supply a Retrofit.
   */
  private final javax.inject.Provider retrofitProvider;

  public ApiModule_ProvideQuizApiFactory(javax.inject.Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QuizApiClient get() {
    return provideQuizApi((Retrofit) retrofitProvider.get());
  }

  public static ApiModule_ProvideQuizApiFactory create(javax.inject.Provider retrofitProvider) {
    return new ApiModule_ProvideQuizApiFactory(retrofitProvider);
  }

  public static QuizApiClient provideQuizApi(Retrofit retrofit) {
    QuizApiClient client = ApiModule.INSTANCE.provideQuizApi(retrofit);
    // A null client from the module is rejected here with NullPointerException.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
