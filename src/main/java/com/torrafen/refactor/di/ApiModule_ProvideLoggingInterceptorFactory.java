/*
 * Supplies the HTTP logging interceptor from ApiModule. The factory takes no inputs, so create
 * returns one shared factory object rather than a new one each time.
 */
package com.torrafen.refactor.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideLoggingInterceptorFactory implements Factory {
  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor();
  }

  public static ApiModule_ProvideLoggingInterceptorFactory create() {
    return InstanceHolder.getInstance();
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor() {
    HttpLoggingInterceptor interceptor = ApiModule.INSTANCE.provideLoggingInterceptor();
    // A null interceptor from the module throws NullPointerException.
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }

  /**
   * Holds the single factory instance, which is built when getInstance first loads this class;
   * Java's class initialization rules make that creation thread-safe.
   */
  public static final class InstanceHolder {
    private static final ApiModule_ProvideLoggingInterceptorFactory INSTANCE = new ApiModule_ProvideLoggingInterceptorFactory();

    private InstanceHolder() {}

    public static ApiModule_ProvideLoggingInterceptorFactory getInstance() {
      return INSTANCE;
    }
  }
}
