/*
 * Activity base that connects QuizQuestionCard to Hilt dependency injection. Both constructors
 * register a context-available callback, and that callback injects the activity's members once.
 * Injection uses the lazily built ActivityComponentManager, whose component is cast to the
 * QuizQuestionCard_GeneratedInjector entry point. onCreate then takes the SavedStateHandleHolder
 * from that manager and onDestroy clears it. The default ViewModel factory is wrapped so that Hilt
 * view models can be created.
 */
package com.torrafen.refactor.views.builder.quizBuilder.questionCard;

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

public abstract class Hilt_QuizQuestionCard extends AppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Guards the double-checked creation in componentManager() with a private object, so the
     * activity's own monitor is not involved.
     */
    private final Object componentManagerLock;

    /**
     * Volatile, so a thread that sees a non-null value in the unlocked check also sees a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Makes inject() run only once, even if the context callback fires more than once.
     */
    private boolean injected;

    public Hilt_QuizQuestionCard() {
        componentManagerLock = new Object();
        injected = false;
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection waits for this callback instead of running in the constructor, where the
        // activity has no context yet.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Only an application that holds a Hilt component gets a holder. Otherwise the field stays
        // null, and onDestroy checks for that.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // A holder marked invalid receives the activity's current default creation extras
            // before it is used.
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
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set before the injection call, so a re-entrant call during injection does
     * nothing.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((QuizQuestionCard_GeneratedInjector) generatedComponent()).injectQuizQuestionCard(
                    UnsafeCasts.<QuizQuestionCard>unsafeCast(this));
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
        // Null when the application is not a GeneratedComponentManager, because
        // initSavedStateHandleHolder never assigns it in that case.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The first check avoids taking the lock once the manager exists. The second stops two
        // threads that both saw null from each creating a manager.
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
     * Same setup as the no-argument constructor, so the layout-id variant also waits for the
     * context callback before injecting.
     */
    public Hilt_QuizQuestionCard(int contentLayoutId) {
        super(contentLayoutId);
        componentManagerLock = new Object();
        injected = false;
        _initHiltInternal();
    }
}
