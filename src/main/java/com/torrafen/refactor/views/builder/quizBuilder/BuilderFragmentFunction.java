/*
 * Unboxes the value given to a single-argument callback and passes it, with the stored
 * BuilderFragment, to one of three static handlers chosen by the construction id. The value is a
 * Boolean loading flag, a Resource or an Integer count, and the handler's result is returned.
 */
package com.torrafen.refactor.views.builder.quizBuilder;

import com.torrafen.refactor.common.Resource;

import kotlin.jvm.functions.Function1;

public final class BuilderFragmentFunction implements Function1 {
    public final int id;
    public final BuilderFragment fragment;

    public BuilderFragmentFunction(BuilderFragment builderFragment, int i) {
        this.id = i;
        this.fragment = builderFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Id 0 needs a non-null Boolean and id 1 a Resource. All other ids need a non-null
        // Integer.
        switch (this.id) {
            case 0:
                return BuilderFragment.onLoadingChanged(this.fragment, ((Boolean) obj).booleanValue());
            case 1:
                return BuilderFragment.onResourceChanged(this.fragment, (Resource) obj);
            default:
                return BuilderFragment.onCountChanged(this.fragment, ((Integer) obj).intValue());
        }
    }
}
