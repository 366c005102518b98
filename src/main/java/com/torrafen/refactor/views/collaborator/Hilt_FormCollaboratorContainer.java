package com.torrafen.refactor.views.collaborator;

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
 * Base activity that injects FormCollaboratorContainer once a context exists and routes view model
 * creation through the component.
 */
public abstract class Hilt_FormCollaboratorContainer extends AppCompatActivity implements GeneratedComponentManagerHolder {
  // This is initialized lazily and must be volatile for correctness. The initial read is simply an
  // optimization to avoid some of the penalty of volatile. It's fine if multiple threads observe
  // null and go to acquire the lock since we double check nullness after acquiring the lock.
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  /**
   * Creates a new {@link Hilt_FormCollaboratorContainer} which delegates to the given {@code contentLayoutId}.
   */
  public Hilt_FormCollaboratorContainer(
          /**
           * @param contentLayoutId the id of the main content layout for your {@code Activity}.
           * @see AppCompatActivity#AppCompatActivity(int)
           */
          int contentLayoutId) {
    super(contentLayoutId);
    // Both constructors register the listener. Injection therefore runs inside super.onCreate,
    // before any subclass code that follows it.
    _initHiltInternal();
  }

  /**
   * Creates a new {@link Hilt_FormCollaboratorContainer} which (for all intents and purposes) has no content view.
   */
  public Hilt_FormCollaboratorContainer() {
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
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Not final, so a subclass may return another manager. The double-checked lock calls it at most
   * once.
   */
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
    // Runs after super.onCreate, which has already injected the fields through the context
    // listener.
    initSavedStateHandleHolder();
  }

  private void initSavedStateHandleHolder() {
    // Skipped when the application holds no component. The holder then stays null, which onDestroy
    // checks for.
    if (getApplication() instanceof GeneratedComponentManager){
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder is given this activity's default creation extras so view models can
      // build a SavedStateHandle.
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
    // Wraps the default factory. View models bound in the component come from it, and others fall
    // back to the default.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag turns repeat calls into no-ops, so each instance is injected at most once.
    if (!injected) {
      injected = true;
      ((FormCollaboratorContainer_GeneratedInjector) generatedComponent()).injectFormCollaboratorContainer(UnsafeCasts.<FormCollaboratorContainer>unsafeCast(this));
    }
  }
}
