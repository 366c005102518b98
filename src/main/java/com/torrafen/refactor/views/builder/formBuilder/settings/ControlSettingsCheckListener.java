/*
 * Forwards each checked-state change from a compound button to one of six static option handlers
 * on ControlSettings, chosen by the int id fixed at construction. The stored settings instance,
 * the button and its new state pass through unchanged.
 */
package com.torrafen.refactor.views.builder.formBuilder.settings;

import android.widget.CompoundButton;

public final class ControlSettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int id;
    public final ControlSettings settings;

    /**
     * The id cannot change after construction, so each button needs its own listener instance.
     */
    public ControlSettingsCheckListener(ControlSettings settings, int i) {
        this.id = i;
        this.settings = settings;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Ids 0 to 4 select the first five handlers, and any other id, such as 5 or -1, reaches
        // the sixth.
        switch (this.id) {
            case 0:
                ControlSettings.onFirstOptionChanged(this.settings, compoundButton, z);
                return;
            case 1:
                ControlSettings.onSecondOptionChanged(this.settings, compoundButton, z);
                return;
            case 2:
                ControlSettings.onThirdOptionChanged(this.settings, compoundButton, z);
                return;
            case 3:
                ControlSettings.onFourthOptionChanged(this.settings, compoundButton, z);
                return;
            case 4:
                ControlSettings.onFifthOptionChanged(this.settings, compoundButton, z);
                return;
            default:
                ControlSettings.onSixthOptionChanged(this.settings, compoundButton, z);
                return;
        }
    }
}
