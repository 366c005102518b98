package com.torrafen.refactor.di;

import X0.b_2;

import com.torrafen.refactor.network.QuizApiClient;

import io.ktor.util.pipeline.k_2;

import retrofit2.Retrofit;

public final class ApiModule_ProvideQuizApiFactory implements b_2 {
  private final M1.a_2 retrofitProvider;

  public ApiModule_ProvideQuizApiFactory(M1.a_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Nothing is cached here. Each call pulls a Retrofit from retrofitProvider and has
   * ApiModule.INSTANCE create the quiz API from it.
   */
  @Override
  public QuizApiClient get() {
    return provideQuizApi((Retrofit) retrofitProvider.get());
  }

  public static ApiModule_ProvideQuizApiFactory create(M1.a_2 retrofitProvider) {
    return new ApiModule_ProvideQuizApiFactory(retrofitProvider);
  }

  public static QuizApiClient provideQuizApi(Retrofit retrofit) {
    QuizApiClient client = ApiModule.INSTANCE.provideQuizApi(retrofit);
    k_2.w(client);
    return client;
  }
}
