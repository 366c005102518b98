/*
 * Base activity that supplies BillingHistoryActivity with its Hilt dependencies. Both constructors
 * register a listener that calls inject when a context becomes available; inject takes the
 * component from the lazily created manager and passes the activity to
 * BillingHistoryActivity_GeneratedInjector. After super.onCreate, onCreate obtains the
 * SavedStateHandleHolder from that manager and gives it view-model creation extras if it is
 * invalid, and onDestroy clears it. getDefaultViewModelProviderFactory wraps the platform factory
 * in Hilt's activity factory.
 */
package com.torrafen.refactor.views.monetize.billingHistory;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BillingHistoryActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that threads reading it without the lock in componentManager see a fully
   * constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Set before injecting, so a second context callback becomes a no-op.
   */
  private boolean injected = false;

  public Hilt_BillingHistoryActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_BillingHistoryActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {

    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Skipped when the application is not a GeneratedComponentManager; the holder then stays null,
    // which the null check in onDestroy relies on.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((BillingHistoryActivity_GeneratedInjector) this.generatedComponent()).injectBillingHistoryActivity(UnsafeCasts.<BillingHistoryActivity>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unlocked check avoids locking after setup, and the re-check
    // inside the lock ensures only one manager is ever created.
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
