/*
 * Receives activity results for the view-settings screen and hands them to the logo or background
 * image handler on ViewQuizSettings, picked by the integer set at construction.
 */
package com.torrafen.refactor.views.builder.quizBuilder.settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ViewQuizSettingsResultCallback implements ActivityResultCallback {
  // Picks which handler receives the result
  public final int selector;

  public final ViewQuizSettings settings;

  public ViewQuizSettingsResultCallback(ViewQuizSettings settings, int selector) {
    this.selector = selector;
    this.settings = settings;
  }

  @Override // androidx.activity.result.ActivityResultCallback
  public final void onActivityResult(Object obj) {
    // The raw callback type delivers an Object, which is cast to ActivityResult. Selector 0 goes
    // to the logo handler, and every other value goes to the background handler.
    switch (this.selector) {
      case 0:
        ViewQuizSettings.onLogoImagePicked(this.settings, (ActivityResult) obj);
        return;
      default:
        ViewQuizSettings.onBackgroundImagePicked(this.settings, (ActivityResult) obj);
        return;
    }
  }
}
