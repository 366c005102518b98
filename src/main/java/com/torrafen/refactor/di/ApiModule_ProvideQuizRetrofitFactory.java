package com.torrafen.refactor.di;

import X0.b_2;

import io.ktor.util.pipeline.k_2;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideQuizRetrofitFactory implements b_2 {
  private final M1.a_2 clientProvider;

  public ApiModule_ProvideQuizRetrofitFactory(M1.a_2 clientProvider) {
    this.clientProvider = clientProvider;
  }

  /**
   * Nothing is cached here. Each call fetches a client from clientProvider and asks
   * ApiModule.INSTANCE for a quiz Retrofit again.
   */
  @Override
  public Retrofit get() {
    return provideQuizRetrofit((OkHttpClient) clientProvider.get());
  }

  public static ApiModule_ProvideQuizRetrofitFactory create(M1.a_2 clientProvider) {
    return new ApiModule_ProvideQuizRetrofitFactory(clientProvider);
  }

  public static Retrofit provideQuizRetrofit(OkHttpClient client) {
    Retrofit retrofit = ApiModule.INSTANCE.provideQuizRetrofit(client);
    k_2.w(retrofit);
    return retrofit;
  }
}
