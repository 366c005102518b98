/*
 * Routes a view click to one of two static BuilderFragment handlers, chosen by the selector fixed
 * at construction, so one class serves two buttons.
 */
package com.torrafen.refactor.views.builder.formBuilder;

import android.view.View;

public final class BuilderFragmentClickListener implements View.OnClickListener {
    public final int selector;
    public final BuilderFragment fragment;

    public BuilderFragmentClickListener(BuilderFragment builderFragment, int i) {
        this.selector = i;
        this.fragment = builderFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 calls onPrimaryClick; every other value, including negatives, calls onSecondaryClick.
        switch (this.selector) {
            case 0:
                BuilderFragment.onPrimaryClick(this.fragment, view);
                return;
            default:
                BuilderFragment.onSecondaryClick(this.fragment, view);
                return;
        }
    }
}
