/*
 * Hands each ActivityResult from an activity launch, with the stored fragment, to one of two
 * static handlers on ThemesFragment. Id 0 selects the first handler and every other id the second.
 */
package com.torrafen.refactor.views.builder.quizBuilder;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ThemesResultCallback implements ActivityResultCallback {
    public final int id;
    public final ThemesFragment fragment;

    public ThemesResultCallback(ThemesFragment themesFragment, int i) {
        this.id = i;
        this.fragment = themesFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The Object is cast to ActivityResult, so the launcher must deliver that type.
        switch (this.id) {
            case 0:
                ThemesFragment.onFirstActivityResult(this.fragment, (ActivityResult) obj);
                return;
            default:
                ThemesFragment.onSecondActivityResult(this.fragment, (ActivityResult) obj);
                return;
        }
    }
}
