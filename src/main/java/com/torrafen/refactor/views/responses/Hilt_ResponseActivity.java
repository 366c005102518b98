/*
 * Hooks ResponseActivity into Hilt on top of AppBaseActivity. A listener registered in each
 * constructor injects the activity once, when its context first becomes available. The activity
 * component manager is created on the first request, under a lock, and then reused. After
 * onCreate, the saved-state holder is taken from it and given the default creation extras if
 * invalid, and onDestroy clears it. The default view-model factory is wrapped by Hilt's activity
 * factory.
 */
package com.torrafen.refactor.views.responses;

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

public abstract class Hilt_ResponseActivity extends AppBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Declared volatile so that the double-checked read in componentManager() never sees a partly
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector is called, so a repeated inject() call does nothing; it is not
   * thread-guarded.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  // Generated constructor
  public Hilt_ResponseActivity() {
    super();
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
    // Without an Application that is a GeneratedComponentManager, no holder is fetched and it
    // stays null, which onDestroy checks for.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // The holder is seeded only when invalid, so extras already set by an earlier call are not
      // overwritten.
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory()
    );
  }

  /**
   * Casting the component to ResponseActivity_GeneratedInjector fails with ClassCastException if
   * the component does not implement it.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((ResponseActivity_GeneratedInjector) generatedComponent()).injectResponseActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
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
    // Two null checks: the outer one skips the lock on the common path, and the inner one keeps a
    // second thread from replacing a manager that was just created.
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
   * Same injection setup as the no-arg constructor, with a layout id passed up to the superclass.
   */
  public Hilt_ResponseActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }
}
