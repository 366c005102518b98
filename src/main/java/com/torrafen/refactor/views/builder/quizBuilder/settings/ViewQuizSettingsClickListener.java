/*
 * Routes clicks on the view-settings screen to one of seven static ViewQuizSettings handlers, each
 * receiving the fragment and the clicked view. The constructor's integer fixes which handler runs,
 * so each clickable row gets its own instance.
 */
package com.torrafen.refactor.views.builder.quizBuilder.settings;

import android.view.View;

public final class ViewQuizSettingsClickListener implements View.OnClickListener {
  // Picks which handler runs on a click
  public final int selector;

  public final ViewQuizSettings settings;

  public ViewQuizSettingsClickListener(ViewQuizSettings settings, int selector) {
    this.selector = selector;
    this.settings = settings;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    // Cases 0 to 5 are explicit; selector 6 and any unlisted value, negative values included, go
    // to onBackgroundClicked.
    switch (this.selector) {
      case 0:
        ViewQuizSettings.onThemeClicked(this.settings, view);
        return;
      case 1:
        ViewQuizSettings.onLogoClicked(this.settings, view);
        return;
      case 2:
        ViewQuizSettings.onWelcomeScreenClicked(this.settings, view);
        return;
      case 3:
        ViewQuizSettings.onLanguageClicked(this.settings, view);
        return;
      case 4:
        ViewQuizSettings.onThankYouPageClicked(this.settings, view);
        return;
      case 5:
        ViewQuizSettings.onBrandingClicked(this.settings, view);
        return;
      default:
        ViewQuizSettings.onBackgroundClicked(this.settings, view);
        return;
    }
  }
}
