/*
 * Routes a compound button's check change to one of five static ControlQuizSettings handlers,
 * chosen by the integer fixed at construction. It passes along the view binding and the settings
 * fragment, so each handler gets both. One instance is made per button with its own selector, so a
 * single class serves several switches.
 */
package com.torrafen.refactor.views.builder.quizBuilder.settings;

import android.widget.CompoundButton;

import com.torrafen.databinding.FragmentControlQuizSettingsBinding;

public final class ControlQuizSettingsBindingCheckedListener implements CompoundButton.OnCheckedChangeListener {
  // Picks which handler runs on a check change
  public final int selector;

  public final FragmentControlQuizSettingsBinding binding;

  public final ControlQuizSettings settings;

  public ControlQuizSettingsBindingCheckedListener(FragmentControlQuizSettingsBinding binding, ControlQuizSettings settings, int selector) {
    this.selector = selector;
    this.binding = binding;
    this.settings = settings;
  }

  @Override // android.widget.CompoundButton.OnCheckedChangeListener
  public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    // The new checked state z is forwarded unchanged. Selectors 0 to 3 pick fixed handlers, and
    // any other value, such as 4 or -1, goes to onUserInfo3Changed, so no selector throws here.
    switch (this.selector) {
      case 0:
        ControlQuizSettings.onDurationToggled(this.binding, this.settings, compoundButton, z);
        return;
      case 1:
        ControlQuizSettings.onSummaryViewChanged(this.binding, this.settings, compoundButton, z);
        return;
      case 2:
        ControlQuizSettings.onCollectEmailChanged(this.binding, this.settings, compoundButton, z);
        return;
      case 3:
        ControlQuizSettings.onUserInfo2Changed(this.binding, this.settings, compoundButton, z);
        return;
      default:
        ControlQuizSettings.onUserInfo3Changed(this.binding, this.settings, compoundButton, z);
        return;
    }
  }

  /**
   * Sets the same three fields as the other constructor with the first two parameters in swapped
   * order; both leave the object in the same state.
   */
  public ControlQuizSettingsBindingCheckedListener(ControlQuizSettings settings, FragmentControlQuizSettingsBinding binding, int selector) {
    this.selector = selector;
    this.settings = settings;
    this.binding = binding;
  }
}
