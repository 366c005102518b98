/*
 * Prepares SearchQuestionForm for Hilt injection. Each constructor only registers a
 * context-available listener; when the activity gets a context during super.onCreate, inject
 * passes this activity to the SearchQuestionForm_GeneratedInjector entry point on the activity
 * component. The component, the saved-state holder and the ViewModel factory all derive from one
 * ActivityComponentManager built lazily by componentManager. The holder is attached in onCreate
 * after super.onCreate and cleared in onDestroy, so any subclass override of onCreate must call
 * super.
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
public abstract class Hilt_SearchQuestionForm extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Together with componentManagerLock, volatile lets componentManager build the manager exactly
     * once even when called from several threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Flipped to true before injecting, so later context-available callbacks do nothing.
     */
    private boolean injected = false;

   public Hilt_SearchQuestionForm() {
        super();
        _initHiltInternal();
    }

    public Hilt_SearchQuestionForm(int contentLayoutId) {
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
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given the activity's default ViewModel creation extras, so
            // SavedStateHandle-backed ViewModels can be created from it.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Provides the ActivityComponentManager which is used to create the ActivityComponent.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-registered ViewModels get their injected dependencies; any other ViewModel falls
        // back to the AppCompatActivity default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((SearchQuestionForm_GeneratedInjector) generatedComponent()).injectSearchQuestionForm(UnsafeCasts.<SearchQuestionForm>unsafeCast(this));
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
        // Null when the application is not a Hilt component holder, since
        // initSavedStateHandleHolder then never set it.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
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
}
