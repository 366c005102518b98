/*
 * Routes button clicks to one of seven static handlers on ViewSettings, chosen by the id given
 * when the listener is created, and passes the stored settings instance and the clicked view. Each
 * clickable view needs its own instance carrying its id.
 */
package com.torrafen.refactor.views.builder.formBuilder.settings;

import android.view.View;

public final class ViewSettingsClickListener implements View.OnClickListener {
    public final int id;
    public final ViewSettings settings;

    public ViewSettingsClickListener(ViewSettings viewSettings, int i) {
        this.id = i;
        this.settings = viewSettings;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0 to 5 map to the first six handlers, and 6 or any unlisted value goes to the
        // seventh.
        switch (this.id) {
            case 0:
                ViewSettings.onFirstOptionClicked(this.settings, view);
                return;
            case 1:
                ViewSettings.onSecondOptionClicked(this.settings, view);
                return;
            case 2:
                ViewSettings.onThirdOptionClicked(this.settings, view);
                return;
            case 3:
                ViewSettings.onFourthOptionClicked(this.settings, view);
                return;
            case 4:
                ViewSettings.onFifthOptionClicked(this.settings, view);
                return;
            case 5:
                ViewSettings.onSixthOptionClicked(this.settings, view);
                return;
            default:
                ViewSettings.onSeventhOptionClicked(this.settings, view);
                return;
        }
    }
}
