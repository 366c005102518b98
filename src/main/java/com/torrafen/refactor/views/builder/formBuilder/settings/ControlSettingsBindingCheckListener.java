/*
 * Routes checked-state changes from a compound button to one of three static handlers on
 * ControlSettings. It passes along the stored settings instance, the view binding, the button and
 * its new state. The int given at construction picks the handler, so one class serves several
 * switches.
 */
package com.torrafen.refactor.views.builder.formBuilder.settings;

import android.widget.CompoundButton;

import com.torrafen.databinding.FragmentControlSettingsBinding;

public final class ControlSettingsBindingCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int id;
    public final ControlSettings settings;
    public final FragmentControlSettingsBinding binding;

    public ControlSettingsBindingCheckListener(ControlSettings settings, FragmentControlSettingsBinding binding, int i) {
        this.id = i;
        this.settings = settings;
        this.binding = binding;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Ids 0 and 1 map to the first two handlers, and every other value, negatives included,
        // falls through to the third.
        switch (this.id) {
            case 0:
                ControlSettings.onFirstSwitchToggled(this.settings, this.binding, compoundButton, z);
                return;
            case 1:
                ControlSettings.onSecondSwitchToggled(this.settings, this.binding, compoundButton, z);
                return;
            default:
                ControlSettings.onThirdSwitchToggled(this.settings, this.binding, compoundButton, z);
                return;
        }
    }
}
