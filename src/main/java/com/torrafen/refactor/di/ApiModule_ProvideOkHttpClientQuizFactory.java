package com.torrafen.refactor.di;

import X0.b_2;

import android.content.Context;

import io.ktor.util.pipeline.k_2;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideOkHttpClientQuizFactory implements b_2 {
  private final M1.a_2 loggingProvider;

  private final M1.a_2 contextProvider;

  public ApiModule_ProvideOkHttpClientQuizFactory(M1.a_2 loggingProvider,
      M1.a_2 contextProvider) {
    this.loggingProvider = loggingProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call fetches the interceptor and the context anew. The constructor and create() must
   * receive loggingProvider before contextProvider, or the casts fail.
   */
  @Override
  public OkHttpClient get() {
    return provideOkHttpClientQuiz((HttpLoggingInterceptor) loggingProvider.get(), (Context) contextProvider.get());
  }

  public static ApiModule_ProvideOkHttpClientQuizFactory create(
      M1.a_2 loggingProvider, M1.a_2 contextProvider) {
    return new ApiModule_ProvideOkHttpClientQuizFactory(loggingProvider, contextProvider);
  }

  /**
   * This is static so a quiz client can be built from a given interceptor and context without a
   * factory instance.
   */
  public static OkHttpClient provideOkHttpClientQuiz(HttpLoggingInterceptor logging, Context context) {
    OkHttpClient client = ApiModule.INSTANCE.provideOkHttpClientQuiz(logging, context);
    k_2.w(client);
    return client;
  }
}
