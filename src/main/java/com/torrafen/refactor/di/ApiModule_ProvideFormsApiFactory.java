/*
 * Produces the FormApiClient on each get call by taking a Retrofit from the injected provider and
 * passing it to ApiModule.provideFormsApi.
 */
package com.torrafen.refactor.di;

import dagger.internal.Factory;

import com.torrafen.refactor.network.FormApiClient;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ApiModule_ProvideFormsApiFactory implements Factory {
  /**
   * The provider is untyped, so get casts its value to Retrofit, and the wiring decides which
   * Retrofit instance arrives.
   */
  private final javax.inject.Provider retrofitProvider;

  public ApiModule_ProvideFormsApiFactory(javax.inject.Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FormApiClient get() {
    return provideFormsApi((Retrofit) retrofitProvider.get());
  }

  public static ApiModule_ProvideFormsApiFactory create(javax.inject.Provider retrofitProvider) {
    return new ApiModule_ProvideFormsApiFactory(retrofitProvider);
  }

  public static FormApiClient provideFormsApi(Retrofit retrofit) {
    FormApiClient client = ApiModule.INSTANCE.provideFormsApi(retrofit);
    // A null client from the module becomes a NullPointerException here.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
