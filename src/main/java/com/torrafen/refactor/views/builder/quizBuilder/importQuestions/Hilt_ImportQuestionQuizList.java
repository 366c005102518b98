/*
 * Lets ImportQuestionQuizList receive its injected members and Hilt view models just by extending
 * this class. Each constructor adds a context-available listener that calls inject() during
 * super.onCreate. inject() reaches the activity component through the lazily created
 * ActivityComponentManager and casts it to the injector interface. The same manager supplies the
 * SavedStateHandleHolder, which is set up after super.onCreate and cleared in onDestroy, so a
 * subclass's onCreate must call super first.
 */
package com.torrafen.refactor.views.builder.quizBuilder.importQuestions;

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
 * Base activity of ImportQuestionQuizList, written after the Hilt activity template the other Hilt_ classes
 * follow: it injects ImportQuestionQuizList once a context exists and routes view models through the component.
 */
public abstract class Hilt_ImportQuestionQuizList extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Created at most once per activity; volatile publishes it to threads that read it without
   * taking the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Only the first inject() call reaches the injector; this flag turns every later call into a
   * no-op.
   */
  private boolean injected = false;

  public Hilt_ImportQuestionQuizList(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  public Hilt_ImportQuestionQuizList() {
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

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Reached only while holding the lock with the field still null, so
          // createComponentManager() runs once per instance.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @CallSuper
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      // Fetched only when the application is a GeneratedComponentManager; otherwise the field
      // stays null.
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the framework default passed here, and the subclass's by
    // viewModels() delegate gets its ImportQuestionViewModel through it.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ImportQuestionQuizList_GeneratedInjector) generatedComponent()).injectImportQuestionQuizList(UnsafeCasts.<ImportQuestionQuizList>unsafeCast(this));
    }
  }
}
