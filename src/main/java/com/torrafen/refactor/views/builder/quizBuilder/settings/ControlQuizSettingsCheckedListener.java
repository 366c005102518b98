/*
 * Forwards check changes on the control-settings screen to one of seven static ControlQuizSettings
 * handlers, selected by the integer given at construction. Each handler receives the fragment, the
 * button and its new checked state, but no view binding.
 */
package com.torrafen.refactor.views.builder.quizBuilder.settings;

import android.widget.CompoundButton;

public final class ControlQuizSettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
  // Picks which handler runs on a check change
  public final int selector;

  public final ControlQuizSettings settings;

  public ControlQuizSettingsCheckedListener(ControlQuizSettings settings, int selector) {
    this.selector = selector;
    this.settings = settings;
  }

  @Override // android.widget.CompoundButton.OnCheckedChangeListener
  public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    // Selectors 0 to 5 map one-to-one to handlers. Every other value, for example 6 or 99, runs
    // onQuestionMarksChanged, so an out-of-range selector never throws.
    switch (this.selector) {
      case 0:
        ControlQuizSettings.onMultipleResponseChanged(this.settings, compoundButton, z);
        return;
      case 1:
        ControlQuizSettings.onOpeningScheduleToggled(this.settings, compoundButton, z);
        return;
      case 2:
        ControlQuizSettings.onClosingScheduleToggled(this.settings, compoundButton, z);
        return;
      case 3:
        ControlQuizSettings.onShowCorrectAnswerChanged(this.settings, compoundButton, z);
        return;
      case 4:
        ControlQuizSettings.onQuestionNumberChanged(this.settings, compoundButton, z);
        return;
      case 5:
        ControlQuizSettings.onShuffleChanged(this.settings, compoundButton, z);
        return;
      default:
        ControlQuizSettings.onQuestionMarksChanged(this.settings, compoundButton, z);
        return;
    }
  }
}
