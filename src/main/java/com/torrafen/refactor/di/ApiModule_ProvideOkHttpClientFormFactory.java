/*
 * Creates the OkHttpClient for form requests: get reads a logging interceptor and an Android
 * Context from two injected providers and passes both to ApiModule.provideOkHttpClientForm. The
 * static provide method can also be called directly with ready-made arguments, skipping the
 * providers.
 */
package com.torrafen.refactor.di;

import dagger.internal.Factory;

import android.content.Context;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideOkHttpClientFormFactory implements Factory {
  private final javax.inject.Provider loggingProvider;

  private final javax.inject.Provider contextProvider;

  /**
   * Both providers are untyped and get casts them by position, so passing them in the wrong order
   * would throw ClassCastException.
   */
  public ApiModule_ProvideOkHttpClientFormFactory(javax.inject.Provider loggingProvider,
      javax.inject.Provider contextProvider) {
    this.loggingProvider = loggingProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClientForm((HttpLoggingInterceptor) loggingProvider.get(), (Context) contextProvider.get());
  }

  public static ApiModule_ProvideOkHttpClientFormFactory create(
      javax.inject.Provider loggingProvider, javax.inject.Provider contextProvider) {
    return new ApiModule_ProvideOkHttpClientFormFactory(loggingProvider, contextProvider);
  }

  public static OkHttpClient provideOkHttpClientForm(HttpLoggingInterceptor logging, Context context) {
    OkHttpClient client = ApiModule.INSTANCE.provideOkHttpClientForm(logging, context);
    // The method rejects a null client from the module with NullPointerException.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
