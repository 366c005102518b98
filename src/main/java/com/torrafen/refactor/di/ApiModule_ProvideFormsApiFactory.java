package com.torrafen.refactor.di;

import X0.b_2;

import com.torrafen.refactor.network.FormApiClient;

import io.ktor.util.pipeline.k_2;

import retrofit2.Retrofit;

public final class ApiModule_ProvideFormsApiFactory implements b_2 {
  private final M1.a_2 retrofitProvider;

  public ApiModule_ProvideFormsApiFactory(M1.a_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Nothing is cached here. Each call pulls a Retrofit from retrofitProvider and has
   * ApiModule.INSTANCE create the form API from it.
   */
  @Override
  public FormApiClient get() {
    return provideFormsApi((Retrofit) retrofitProvider.get());
  }

  public static ApiModule_ProvideFormsApiFactory create(M1.a_2 retrofitProvider) {
    return new ApiModule_ProvideFormsApiFactory(retrofitProvider);
  }

  public static FormApiClient provideFormsApi(Retrofit retrofit) {
    FormApiClient client = ApiModule.INSTANCE.provideFormsApi(retrofit);
    k_2.w(client);
    return client;
  }
}
