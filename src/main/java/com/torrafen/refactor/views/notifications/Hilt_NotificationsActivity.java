/*
 * Wires injection into the notifications activity. Each constructor registers a listener that runs
 * inject() once the context is available, and inject() passes the activity, cast to
 * NotificationsActivity, to the component. The component comes from a manager created lazily under
 * a lock. onCreate reads the saved-state holder from that manager, and onDestroy clears it.
 */
package com.torrafen.refactor.views.notifications;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NotificationsActivity extends AppCompatActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Created on first access. volatile ensures a non-null value read without the lock refers to a
   * fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stays null unless onCreate ran with an application that is a GeneratedComponentManager.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards inject() so the activity is injected no more than once.
   */
  private boolean injected = false;

  public Hilt_NotificationsActivity() {
    super();
    // Called from both constructors, so either construction path gets injection.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        inject();
      }
    });
  }

  public Hilt_NotificationsActivity(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void initSavedStateHandleHolder() {
    // Only such an application yields a holder; for any other the field stays null, and onDestroy
    // checks for that.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // When the holder reports itself invalid, it receives the activity's default view model
      // creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Invoked at most once per activity by componentManager(); left overridable so a subclass may
   * supply a different manager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first check avoids locking after creation; the second, under the lock, keeps concurrent
    // first callers from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass's default factory is wrapped by one obtained for this activity.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Setting the flag first means a nested call to inject() during injection does nothing.
      injected = true;
      ((NotificationsActivity_GeneratedInjector) generatedComponent()).injectNotificationsActivity(UnsafeCasts.<NotificationsActivity>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when onCreate skipped the holder or never ran.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
