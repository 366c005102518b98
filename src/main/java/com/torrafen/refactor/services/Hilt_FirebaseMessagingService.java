/*
 * Base for the messaging service that lazily builds a per-service component manager and injects
 * the service's dependencies before the Firebase base class's onCreate runs. componentManager()
 * creates the manager once under a lock, generatedComponent() reads the component from it, and
 * inject() uses that component through FirebaseMessagingService_GeneratedInjector.
 */
package com.torrafen.refactor.services;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService implements GeneratedComponentManagerHolder {

  /** Manages component dependencies and their lifecycle. */
  private volatile ServiceComponentManager componentManager;

  /**
   * Lock used to guard the componentManager
   */
  private final Object componentManagerLock = new Object();

  /** Whether this custom Service has been injected. */
  private boolean injected = false;

  public ServiceComponentManager createComponentManager() {
      return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    // The flag is set before injecting, so repeat calls return without injecting again.
    if (!injected) {
      injected = true;
      ((FirebaseMessagingService_GeneratedInjector) generatedComponent())
          .injectFirebaseMessagingService(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onCreate() {
    // Injection runs before super.onCreate() so the repository fields are set by the time the
    // Firebase base class starts its own work.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the second check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
