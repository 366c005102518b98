/*
 * Supplies QuestionsListImportActivity with its Hilt dependencies and Hilt-aware ViewModels. A
 * listener added in each constructor calls inject once a context is available, which happens
 * inside super.onCreate. inject then hands this activity to the
 * QuestionsListImportActivity_GeneratedInjector entry point on the activity component.
 * componentManager creates that component's manager at most once, and the other methods read
 * through it. The saved-state holder lives from onCreate until onDestroy clears it.
 */
package com.torrafen.refactor.views.builder.formBuilder.importQuestions;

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

/**
 * Automatically generated.
 */
public abstract class Hilt_QuestionsListImportActivity extends AppCompatActivity
    implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Prevents double injection: the flag flips before the injector call and is never reset.
   */
  private boolean injected = false;

  public Hilt_QuestionsListImportActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_QuestionsListImportActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Without a Hilt application no holder is fetched, so the field stays null and onDestroy skips
    // clearing.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Provides the ActivityComponentManager which is used to create the ActivityComponent.
   */
  public ActivityComponentManager createComponentManager() {
    // Public and not final, so a subclass can supply a different manager; componentManager calls
    // it only while the field is still null, under the lock.
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-registered ViewModels are created with their injected dependencies; others use the
    // superclass default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((QuestionsListImportActivity_GeneratedInjector) generatedComponent()).injectQuestionsListImportActivity(UnsafeCasts.<QuestionsListImportActivity>unsafeCast(this));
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
    // Only the first caller, or callers racing on first use, take the lock; later calls return the
    // volatile field directly.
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
