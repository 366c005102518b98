/*
 * Forwards checked-state changes to one of five static handlers on ViewSettings, picked by the id
 * fixed at construction. It passes the stored settings instance, the button and its new state.
 */
package com.torrafen.refactor.views.builder.formBuilder.settings;

import android.widget.CompoundButton;

public final class ViewSettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int id;
    public final ViewSettings settings;

    public ViewSettingsCheckListener(ViewSettings viewSettings, int i) {
        this.id = i;
        this.settings = viewSettings;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Ids 0 to 3 pick the first four handlers and every other value reaches the fifth. A new
        // handler therefore needs its own case before default.
        switch (this.id) {
            case 0:
                ViewSettings.onFirstOptionChanged(this.settings, compoundButton, z);
                return;
            case 1:
                ViewSettings.onSecondOptionChanged(this.settings, compoundButton, z);
                return;
            case 2:
                ViewSettings.onThirdOptionChanged(this.settings, compoundButton, z);
                return;
            case 3:
                ViewSettings.onFourthOptionChanged(this.settings, compoundButton, z);
                return;
            default:
                ViewSettings.onFifthOptionChanged(this.settings, compoundButton, z);
                return;
        }
    }
}
