/*
 * Adapts three BuilderFragment update handlers to Kotlin's one-argument function type, so one
 * class can be handed to any API that takes such a callback; invoke passes back whatever the
 * chosen handler returns.
 */
package com.torrafen.refactor.views.builder.formBuilder;

import com.torrafen.refactor.common.Resource;

import kotlin.jvm.functions.Function1;

// Dispatches to one of BuilderFragment's observer callbacks, chosen by the selector.
public final class BuilderFragmentLambda implements Function1 {
    public final int selector;
    public final BuilderFragment fragment;

    public BuilderFragmentLambda(BuilderFragment builderFragment, int i) {
        this.selector = i;
        this.fragment = builderFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must match the selector: 0 needs a Boolean, 1 a Resource, any other value
        // an Integer; a wrong type throws ClassCastException, and a null Boolean or Integer throws
        // NullPointerException on unboxing.
        switch (this.selector) {
            case 0:
                return BuilderFragment.handleBooleanUpdate(this.fragment, ((Boolean) obj).booleanValue());
            case 1:
                return BuilderFragment.handleResourceUpdate(this.fragment, (Resource) obj);
            default:
                return BuilderFragment.handleIntUpdate(this.fragment, ((Integer) obj).intValue());
        }
    }
}
