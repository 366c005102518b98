/*
 * Kotlin one-argument function that sends a Resource to the quiz-list, download or delete handler
 * of ManageStorageByQuizIds, based on its case number, and returns that handler's result.
 */
package com.torrafen.refactor.views.dashboard.others.storage.quiz;

import com.torrafen.refactor.common.Resource;

import kotlin.jvm.functions.Function1;

public final class ManageStorageByQuizIdsResourceFunction implements Function1 {
    // Selects which handler of the activity this function forwards to.
    public final int caseId;
    public final ManageStorageByQuizIds activity;

    public ManageStorageByQuizIdsResourceFunction(ManageStorageByQuizIds manageStorageByQuizIds, int i) {
        this.caseId = i;
        this.activity = manageStorageByQuizIds;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to Resource before dispatch, so a value of another type fails with
        // ClassCastException.
        switch (this.caseId) {
            case 0:
                return ManageStorageByQuizIds.onQuizListChanged(this.activity, (Resource) obj);
            case 1:
                return ManageStorageByQuizIds.onDownloadResult(this.activity, (Resource) obj);
            // Any case number other than 0 or 1 reaches onDeleteResult.
            default:
                return ManageStorageByQuizIds.onDeleteResult(this.activity, (Resource) obj);
        }
    }
}
