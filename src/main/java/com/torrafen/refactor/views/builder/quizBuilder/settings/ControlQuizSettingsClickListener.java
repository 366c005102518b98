/*
 * Dispatches clicks on the control-settings screen to one of eight static ControlQuizSettings
 * handlers, each given the fragment and the clicked view. The integer passed at construction
 * decides which, so one class backs both the date and time pickers and the section toggles.
 */
package com.torrafen.refactor.views.builder.quizBuilder.settings;

import android.view.View;

public final class ControlQuizSettingsClickListener implements View.OnClickListener {
  // Picks which handler runs on a click
  public final int selector;

  public final ControlQuizSettings settings;

  public ControlQuizSettingsClickListener(ControlQuizSettings settings, int selector) {
    this.selector = selector;
    this.settings = settings;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    // Cases 0 to 6 are explicit; selector 7 and any unlisted value fall to toggleScheduleSection.
    switch (this.selector) {
      case 0:
        ControlQuizSettings.onOpeningDateClicked(this.settings, view);
        return;
      case 1:
        ControlQuizSettings.onOpeningTimeClicked(this.settings, view);
        return;
      case 2:
        ControlQuizSettings.onClosingDateClicked(this.settings, view);
        return;
      case 3:
        ControlQuizSettings.onClosingTimeClicked(this.settings, view);
        return;
      case 4:
        ControlQuizSettings.toggleQuestionPanel(this.settings, view);
        return;
      case 5:
        ControlQuizSettings.toggleGeneralSection(this.settings, view);
        return;
      case 6:
        ControlQuizSettings.toggleResultPanel(this.settings, view);
        return;
      default:
        ControlQuizSettings.toggleScheduleSection(this.settings, view);
        return;
    }
  }
}
