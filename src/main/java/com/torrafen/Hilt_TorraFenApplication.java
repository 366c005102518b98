/*
 * Gives the application its dependency-injection component and injects the application once at
 * startup. onCreate runs hiltInternalInject before Application.onCreate. That method casts the
 * component from componentManager to TorraFenApplication_GeneratedInjector and passes this
 * application to it, so injected members are set before any subclass onCreate code that follows
 * its super call.
 */
package com.torrafen;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of TorraFenApplication, after Hilt's application template. It owns the one
 * SingletonC, built on first use from DaggerTorraFenApplication_HiltComponents_SingletonC with
 * this application as the context, and every Hilt_ activity, fragment and service reaches its
 * component through it.
 */
public abstract class Hilt_TorraFenApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Set before the injection call, so a repeated hiltInternalInject does nothing.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // Each call builds a fresh component bound to this application; componentManager decides
      // when to call it.
      return DaggerTorraFenApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_TorraFenApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((TorraFenApplication_GeneratedInjector) generatedComponent()).injectTorraFenApplication(UnsafeCasts.<TorraFenApplication>unsafeCast(this));
    }
  }
}
