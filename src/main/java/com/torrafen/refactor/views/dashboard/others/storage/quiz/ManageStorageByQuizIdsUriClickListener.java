/*
 * Click listener bound to one file in ManageStorageByQuizIds; it keeps the file's Uri and name and
 * hands them to the share handler for case 0, or to the open handler otherwise.
 */
package com.torrafen.refactor.views.dashboard.others.storage.quiz;

import android.net.Uri;
import android.view.View;

public final class ManageStorageByQuizIdsUriClickListener implements View.OnClickListener {
    // Selects which handler of the activity this listener forwards to.
    public final int caseId;
    public final Uri uri;
    public final String fileName;
    public final ManageStorageByQuizIds activity;

    /**
     * The fields are fixed here, so each file row needs its own listener instance.
     */
    public ManageStorageByQuizIdsUriClickListener(Uri uri, String str, ManageStorageByQuizIds manageStorageByQuizIds, int i) {
        this.caseId = i;
        this.uri = uri;
        this.fileName = str;
        this.activity = manageStorageByQuizIds;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                ManageStorageByQuizIds.onShareFileClick(this.uri, this.fileName, this.activity, view);
                return;
            // Every case other than 0, not only 1, opens the file.
            default:
                ManageStorageByQuizIds.onOpenFileClick(this.uri, this.fileName, this.activity, view);
                return;
        }
    }
}
