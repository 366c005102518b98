/*
 * Receives activity results and hands each ActivityResult to one of two ViewSettings handlers. Id
 * 0 picks the first handler and every other id picks the second.
 */
package com.torrafen.refactor.views.builder.formBuilder.settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ViewSettingsResultCallback implements ActivityResultCallback {
    public final int id;
    public final ViewSettings settings;

    public ViewSettingsResultCallback(ViewSettings viewSettings, int i) {
        this.id = i;
        this.settings = viewSettings;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.id) {
            case 0:
                ViewSettings.onFirstActivityResult(this.settings, (ActivityResult) obj);
                return;
            default:
                ViewSettings.onSecondActivityResult(this.settings, (ActivityResult) obj);
                return;
        }
    }
}
