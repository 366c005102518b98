/*
 * Routes clicks from three controls of ManageStorageByQuizIds to its static handlers, using a case
 * number fixed when the listener is created: 0 means download all, 1 means back, and anything else
 * means delete all.
 */
package com.torrafen.refactor.views.dashboard.others.storage.quiz;

import android.view.View;

public final class ManageStorageByQuizIdsClickListener implements View.OnClickListener {
    // Selects which handler of the activity this listener forwards to.
    public final int caseId;
    public final ManageStorageByQuizIds activity;

    /**
     * The activity comes first and the case number second; values outside 0 and 1 are not
     * rejected.
     */
    public ManageStorageByQuizIdsClickListener(ManageStorageByQuizIds manageStorageByQuizIds, int i) {
        this.caseId = i;
        this.activity = manageStorageByQuizIds;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                ManageStorageByQuizIds.onDownloadAllClick(this.activity, view);
                return;
            case 1:
                ManageStorageByQuizIds.onBackClick(this.activity, view);
                return;
            // Covers 2 and every other unmatched number, all sending the click to
            // onDeleteAllClick.
            default:
                ManageStorageByQuizIds.onDeleteAllClick(this.activity, view);
                return;
        }
    }
}
