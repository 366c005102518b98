package com.torrafen.refactor.di;

import X0.b_2;

import io.ktor.util.pipeline.k_2;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideFormRetrofitFactory implements b_2 {
  private final M1.a_2 clientProvider;

  public ApiModule_ProvideFormRetrofitFactory(M1.a_2 clientProvider) {
    this.clientProvider = clientProvider;
  }

  /**
   * Nothing is cached here. Each call fetches a client from clientProvider and asks
   * ApiModule.INSTANCE for a form Retrofit again.
   */
  @Override
  public Retrofit get() {
    return provideFormRetrofit((OkHttpClient) clientProvider.get());
  }

  public static ApiModule_ProvideFormRetrofitFactory create(M1.a_2 clientProvider) {
    return new ApiModule_ProvideFormRetrofitFactory(clientProvider);
  }

  /**
   * This is static so the same setup can run from a given client without a factory instance.
   */
  public static Retrofit provideFormRetrofit(OkHttpClient client) {
    Retrofit retrofit = ApiModule.INSTANCE.provideFormRetrofit(client);
    k_2.w(retrofit);
    return retrofit;
  }
}
