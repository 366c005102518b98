/*
 * Base activity that connects ManageStorageByQuestionIdsQuiz to Hilt's activity component. Both
 * constructors register a context-available callback that calls inject(), and inject() feeds this
 * activity to the injector interface. That interface is reached through a lazily created
 * ActivityComponentManager that all component lookups share. onCreate takes the
 * SavedStateHandleHolder from the same manager, and onDestroy clears it. ViewModel creation is
 * routed through Hilt's activity factory, which wraps the framework default.
 */
package com.torrafen.refactor.views.dashboard.others.storage.quiz;

import android.annotation.SuppressLint;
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

public abstract class Hilt_ManageStorageByQuestionIdsQuiz extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so the double-checked lock in componentManager() hands other threads a fully built
   * manager rather than a half-initialized reference.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * A private monitor for the lazy creation, so the lock is never shared with code that
   * synchronizes on the activity itself.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Assigned only in onCreate, and only when the application is a GeneratedComponentManager;
   * otherwise it stays null, which onDestroy checks for.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Makes inject() run the injector at most once per activity instance.
   */
  private boolean injected = false;

  public Hilt_ManageStorageByQuestionIdsQuiz() {
    // Only registers the callback; injection itself waits until the activity has a context.
    _initHiltInternal();
  }

  public Hilt_ManageStorageByQuestionIdsQuiz(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection is deferred to this callback rather than done in the constructor, because the
    // component is reached through the activity's application, which is attached later.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Provides the ActivityComponentManager which is scoped to this activity.
   *
   * @return the ActivityComponentManager, created on first use.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // The outer check skips the lock once the manager exists; the inner check stops two threads
    // that both saw null from each creating a manager.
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
   * Creates the ActivityComponentManager.
   *
   * <p>This method can be overridden to provide a custom ActivityComponentManager.
   *
   * @return the ActivityComponentManager.
   */
  public ActivityComponentManager createComponentManager() {
    // Reached at most once per activity, from componentManager() while the lock is held.
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // Each call goes through componentManager(), so the first call here also creates the manager.
    return componentManager().generatedComponent();
  }

  private void initSavedStateHandleHolder() {
    // When the application is not a component manager, this step is skipped and
    // savedStateHandleHolder stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are supplied only when the holder reports itself invalid, so a holder that already
      // has them is left as it is.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Inject the Component.
   */
  public void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a reentrant inject() during injection returns
      // at once.
      injected = true;
      ((ManageStorageByQuestionIdsQuiz_GeneratedInjector)this.generatedComponent()).injectManageStorageByQuestionIdsQuiz(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after the superclass's onCreate, so the activity is fully attached when the manager is
    // asked for the holder.
    initSavedStateHandleHolder();
  }

  @SuppressLint("MissingSuperCall")
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels bound through Hilt's map are built by Hilt's factory, with the framework default
    // factory passed in as the fallback for all others.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when onCreate skipped the holder because the application was not a component manager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
