/*
 * Base activity that wires Hilt dependency injection into QuizBuilderContainer. Both constructors
 * register a context-available listener, so injection runs when the activity gains its context,
 * through a lazily created ActivityComponentManager. onCreate then prepares a
 * SavedStateHandleHolder from that same manager, and onDestroy clears it. The default ViewModel
 * factory is wrapped so Hilt can supply view models to this activity.
 */
package com.torrafen.refactor.views.builder.quizBuilder;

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

public abstract class Hilt_QuizBuilderContainer extends AppCompatActivity implements GeneratedComponentManagerHolder {

  /**
   * Marked volatile so the double-checked locking in componentManager() hands other threads a
   * fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so repeated context-available callbacks do not inject twice.
   */
  private boolean injected = false;

  public Hilt_QuizBuilderContainer() {
    super();
    _initHiltInternal();
  }

  public Hilt_QuizBuilderContainer(int contentLayoutId) {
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

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    // Only a Hilt-enabled application yields a holder here. Otherwise the field stays null and
    // onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder is given this activity's default ViewModel creation extras before use.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Overridable hook that componentManager() calls at most once per activity.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked read skips locking after the first creation. The second check inside the lock
    // stops two threads from both creating a manager.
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
    // Lets Hilt supply view models for this activity, with the framework's default factory passed
    // in as the delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so any later call skips injection.
      injected = true;
      ((QuizBuilderContainer_GeneratedInjector) this.generatedComponent())
          .injectQuizBuilderContainer(UnsafeCasts.<QuizBuilderContainer>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so it reuses the manager that injection has already created.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when the application is not Hilt-enabled, because initSavedStateHandleHolder then never
    // assigns it.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
