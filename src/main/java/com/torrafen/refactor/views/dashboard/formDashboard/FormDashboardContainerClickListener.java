/*
 * Routes view clicks to static FormDashboardContainer handlers, so one listener class serves
 * eleven buttons. An instance fixes its container and action id at construction. onClick passes
 * both the container and the clicked View to the handler that the id picks.
 */
package com.torrafen.refactor.views.dashboard.formDashboard;

import android.view.View;

// Shared click listener; actionId selects which FormDashboardContainer handler runs.
public final class FormDashboardContainerClickListener implements View.OnClickListener {

    /**
     * Ids 0 to 9 map to the first through tenth handlers in order; any other id runs
     * onEleventhActionClick.
     */
    public final int actionId;

    public final FormDashboardContainer container;

    public FormDashboardContainerClickListener(FormDashboardContainer formDashboardContainer, int i) {
        this.actionId = i;
        this.container = formDashboardContainer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case returns at once and nothing is returned, so exactly one handler runs per
        // click.
        switch (this.actionId) {
            case 0:
                FormDashboardContainer.onFirstActionClick(this.container, view);
                return;
            case 1:
                FormDashboardContainer.onSecondActionClick(this.container, view);
                return;
            case 2:
                FormDashboardContainer.onThirdActionClick(this.container, view);
                return;
            case 3:
                FormDashboardContainer.onFourthActionClick(this.container, view);
                return;
            case 4:
                FormDashboardContainer.onFifthActionClick(this.container, view);
                return;
            case 5:
                FormDashboardContainer.onSixthActionClick(this.container, view);
                return;
            case 6:
                FormDashboardContainer.onSeventhActionClick(this.container, view);
                return;
            case 7:
                FormDashboardContainer.onEighthActionClick(this.container, view);
                return;
            case 8:
                FormDashboardContainer.onNinthActionClick(this.container, view);
                return;
            case 9:
                FormDashboardContainer.onTenthActionClick(this.container, view);
                return;
            // Catches 10 and every out-of-range id, so an unexpected id still runs the eleventh
            // handler.
            default:
                FormDashboardContainer.onEleventhActionClick(this.container, view);
                return;
        }
    }
}
