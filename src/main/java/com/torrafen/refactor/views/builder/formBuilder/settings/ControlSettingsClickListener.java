/*
 * Sends click events to one of nine static handlers on ControlSettings, passing the stored
 * settings instance and the clicked view. The handler is chosen by the int id fixed when the
 * listener is built. This lets one listener class serve many buttons, with a separate instance for
 * each.
 */
package com.torrafen.refactor.views.builder.formBuilder.settings;

import android.view.View;

public final class ControlSettingsClickListener implements View.OnClickListener {
    public final int id;
    public final ControlSettings settings;

    public ControlSettingsClickListener(ControlSettings settings, int i) {
        this.id = i;
        this.settings = settings;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0 through 7 map one-to-one to the first eight handlers. Any other id, for example 8
        // or 12, runs the ninth.
        switch (this.id) {
            case 0:
                ControlSettings.onFirstOptionClicked(this.settings, view);
                return;
            case 1:
                ControlSettings.onSecondOptionClicked(this.settings, view);
                return;
            case 2:
                ControlSettings.onThirdOptionClicked(this.settings, view);
                return;
            case 3:
                ControlSettings.onFourthOptionClicked(this.settings, view);
                return;
            case 4:
                ControlSettings.onFifthOptionClicked(this.settings, view);
                return;
            case 5:
                ControlSettings.onSixthOptionClicked(this.settings, view);
                return;
            case 6:
                ControlSettings.onSeventhOptionClicked(this.settings, view);
                return;
            case 7:
                ControlSettings.onEighthOptionClicked(this.settings, view);
                return;
            default:
                ControlSettings.onNinthOptionClicked(this.settings, view);
                return;
        }
    }
}
