/*
 * Passes an activity result to one of two static ThemesFragment handlers, chosen by the selector,
 * so one callback class serves two launchers.
 */
package com.torrafen.refactor.views.builder.formBuilder;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ThemesResultCallback implements ActivityResultCallback {
    public final int selector;
    public final ThemesFragment fragment;

    public ThemesResultCallback(ThemesFragment themesFragment, int i) {
        this.selector = i;
        this.fragment = themesFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // 0 goes to handleImageResult, any other value to handleGetContentResult; both cast the
        // result to ActivityResult, so another result type throws ClassCastException.
        switch (this.selector) {
            case 0:
                ThemesFragment.handleImageResult(this.fragment, (ActivityResult) obj);
                return;
            default:
                ThemesFragment.handleGetContentResult(this.fragment, (ActivityResult) obj);
                return;
        }
    }
}
