/*
 * Base activity that wires Hilt injection into ManageStorageByFormsIds. The instance initializer
 * registers a context-available callback, so inject() runs once the activity has a context, during
 * ComponentActivity.onCreate. inject() asks a lazily built ActivityComponentManager for the
 * component and casts it to the injector interface. onCreate then attaches the
 * SavedStateHandleHolder, which onDestroy clears. The default ViewModel factory is wrapped so that
 * Hilt-bound view models can be created for this activity.
 */
package com.torrafen.refactor.views.dashboard.others.storage.form;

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

public abstract class Hilt_ManageStorageByFormsIds extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a manager assigned inside the lock is seen fully built by threads that read it
   * outside the lock.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private SavedStateHandleHolder savedStateHandleHolder;
  /**
   * Makes inject() a no-op after its first call, so members are injected at most once even if the
   * context callback fires again.
   */
  private boolean injected = false;

  {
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

  public Hilt_ManageStorageByFormsIds() {
  }

  public Hilt_ManageStorageByFormsIds(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Lazily created with double-checked locking.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ActivityComponentManager. This method can be overridden to
   * return a different ActivityComponentManager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ManageStorageByFormsIds_GeneratedInjector) generatedComponent())
          .injectManageStorageByFormsIds(UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  private void initSavedStateHandleHolder() {
    // This runs only when the Application holds a Hilt component; otherwise the holder stays null
    // and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // A holder that is still invalid is given this activity's default ViewModel creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the platform default factory to Hilt as the delegate, so the returned factory also
    // covers Hilt-bound view models.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
