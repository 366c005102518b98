/*
 * Builds the quiz Retrofit instance on demand: get takes an OkHttpClient from the injected
 * provider and hands it to ApiModule.provideQuizRetrofit.
 */
package com.torrafen.refactor.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideQuizRetrofitFactory implements Factory {
  /**
   * The provider has no type argument, so get casts its value to OkHttpClient.
   */
  private final javax.inject.Provider clientProvider;

  public ApiModule_ProvideQuizRetrofitFactory(javax.inject.Provider clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideQuizRetrofit((OkHttpClient) clientProvider.get());
  }

  public static ApiModule_ProvideQuizRetrofitFactory create(javax.inject.Provider clientProvider) {
    return new ApiModule_ProvideQuizRetrofitFactory(clientProvider);
  }

  public static Retrofit provideQuizRetrofit(OkHttpClient client) {
    Retrofit retrofit = ApiModule.INSTANCE.provideQuizRetrofit(client);
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
