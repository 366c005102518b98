package com.torrafen.refactor.di;

import X0.b_2;

import io.ktor.util.pipeline.k_2;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideLoggingInterceptorFactory implements b_2 {
  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor();
  }

  /**
   * With no dependencies, every create() returns the one shared factory from InstanceHolder
   * instead of a new one.
   */
  public static ApiModule_ProvideLoggingInterceptorFactory create() {
    return InstanceHolder.getInstance();
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor() {
    HttpLoggingInterceptor interceptor = ApiModule.INSTANCE.provideLoggingInterceptor();
    k_2.w(interceptor);
    return interceptor;
  }

  /**
   * INSTANCE is built the first time this nested class is used, not when the outer class loads.
   */
  public static final class InstanceHolder {
    private static final ApiModule_ProvideLoggingInterceptorFactory INSTANCE = new ApiModule_ProvideLoggingInterceptorFactory();

    private InstanceHolder() {}

    public static ApiModule_ProvideLoggingInterceptorFactory getInstance() {
      return INSTANCE;
    }
  }
}
