/*
 * Click listener for a single stored file in ManageStorageByQuestionIdsQuiz; it captures the
 * file's Uri and name at construction and passes them, along with the activity and the view, to
 * either the share handler or the open handler.
 */
package com.torrafen.refactor.views.dashboard.others.storage.quiz;

import android.net.Uri;
import android.view.View;

public final class ManageStorageByQuestionIdsUriClickListener implements View.OnClickListener {
    // Selects which handler of the activity this listener forwards to.
    public final int caseId;
    public final Uri uri;
    public final String fileName;
    public final ManageStorageByQuestionIdsQuiz activity;

    /**
     * The Uri and name are stored as given, so the handler later receives exactly these values,
     * null included.
     */
    public ManageStorageByQuestionIdsUriClickListener(Uri uri, String str, ManageStorageByQuestionIdsQuiz manageStorageByQuestionIdsQuiz, int i) {
        this.caseId = i;
        this.uri = uri;
        this.fileName = str;
        this.activity = manageStorageByQuestionIdsQuiz;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                ManageStorageByQuestionIdsQuiz.onShareButtonClick(this.uri, this.fileName, this.activity, view);
                return;
            // Any case other than 0 opens the file instead of sharing it.
            default:
                ManageStorageByQuestionIdsQuiz.onOpenButtonClick(this.uri, this.fileName, this.activity, view);
                return;
        }
    }
}
