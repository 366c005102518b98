/*
 * Sends check changes from the view-settings switches to one of four static ViewQuizSettings
 * handlers, chosen by the integer given at construction. Each handler receives the button and its
 * new checked state.
 */
package com.torrafen.refactor.views.builder.quizBuilder.settings;

import android.widget.CompoundButton;

public final class ViewQuizSettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
  // Picks which handler runs on a check change
  public final int selector;

  public final ViewQuizSettings settings;

  public ViewQuizSettingsCheckedListener(ViewQuizSettings settings, int selector) {
    this.selector = selector;
    this.settings = settings;
  }

  @Override // android.widget.CompoundButton.OnCheckedChangeListener
  public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    // Selectors 0 to 2 are explicit; 3 and every other value run onShowThankYouChanged.
    switch (this.selector) {
      case 0:
        ViewQuizSettings.onShowLogoChanged(this.settings, compoundButton, z);
        return;
      case 1:
        ViewQuizSettings.onShowWelcomeScreenChanged(this.settings, compoundButton, z);
        return;
      case 2:
        ViewQuizSettings.onRemoveBrandingChanged(this.settings, compoundButton, z);
        return;
      default:
        ViewQuizSettings.onShowThankYouChanged(this.settings, compoundButton, z);
        return;
    }
  }
}
