/*
 * Builds the form Retrofit instance on demand: get takes an OkHttpClient from the injected
 * provider and hands it to ApiModule.provideFormRetrofit.
 */
package com.torrafen.refactor.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideFormRetrofitFactory implements Factory {
  /**
   * The provider has no type argument, so get casts its value to OkHttpClient.
   */
  private final javax.inject.Provider clientProvider;

  public ApiModule_ProvideFormRetrofitFactory(javax.inject.Provider clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideFormRetrofit((OkHttpClient) clientProvider.get());
  }

  public static ApiModule_ProvideFormRetrofitFactory create(javax.inject.Provider clientProvider) {
    return new ApiModule_ProvideFormRetrofitFactory(clientProvider);
  }

  public static Retrofit provideFormRetrofit(OkHttpClient client) {
    Retrofit retrofit = ApiModule.INSTANCE.provideFormRetrofit(client);
    // Throws NullPointerException if the module returns null, instead of passing the null on.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
