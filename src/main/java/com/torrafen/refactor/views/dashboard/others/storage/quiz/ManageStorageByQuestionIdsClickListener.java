/*
 * Routes clicks on three controls of ManageStorageByQuestionIdsQuiz to its static handlers: each
 * instance keeps the activity and a case number, and onClick chooses the download, back-arrow or
 * delete handler from that number.
 */
package com.torrafen.refactor.views.dashboard.others.storage.quiz;

import android.view.View;

public final class ManageStorageByQuestionIdsClickListener implements View.OnClickListener {
    // Selects which handler of the activity this listener forwards to.
    public final int caseId;
    public final ManageStorageByQuestionIdsQuiz activity;

    /**
     * No range check on the case number; any value other than 0 or 1 behaves as the delete case.
     */
    public ManageStorageByQuestionIdsClickListener(ManageStorageByQuestionIdsQuiz manageStorageByQuestionIdsQuiz, int i) {
        this.caseId = i;
        this.activity = manageStorageByQuestionIdsQuiz;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                ManageStorageByQuestionIdsQuiz.onDownloadButtonClick(this.activity, view);
                return;
            case 1:
                ManageStorageByQuestionIdsQuiz.onBackArrowClick(this.activity, view);
                return;
            // Catches every case besides 0 and 1, so both 2 and, say, 7 call onDeleteButtonClick.
            default:
                ManageStorageByQuestionIdsQuiz.onDeleteButtonClick(this.activity, view);
                return;
        }
    }
}
