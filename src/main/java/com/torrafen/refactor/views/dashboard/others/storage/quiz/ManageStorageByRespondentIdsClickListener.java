/*
 * Routes clicks from three controls of ManageStorageByRespondentIdsQuiz to its static handlers:
 * the stored case number picks the download-selected, back or delete handler, and the activity and
 * clicked view are passed along.
 */
package com.torrafen.refactor.views.dashboard.others.storage.quiz;

import android.view.View;

public final class ManageStorageByRespondentIdsClickListener implements View.OnClickListener {
    // Selects which handler of the activity this listener forwards to.
    public final int caseId;
    public final ManageStorageByRespondentIdsQuiz activity;

    /**
     * The case number is taken without validation; every value except 0 and 1 acts as delete.
     */
    public ManageStorageByRespondentIdsClickListener(ManageStorageByRespondentIdsQuiz manageStorageByRespondentIdsQuiz, int i) {
        this.caseId = i;
        this.activity = manageStorageByRespondentIdsQuiz;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                ManageStorageByRespondentIdsQuiz.onDownloadSelectedClick(this.activity, view);
                return;
            case 1:
                ManageStorageByRespondentIdsQuiz.onBackClick(this.activity, view);
                return;
            // Reached for 2 and for any other unmatched number, calling onDeleteClick.
            default:
                ManageStorageByRespondentIdsQuiz.onDeleteClick(this.activity, view);
                return;
        }
    }
}
