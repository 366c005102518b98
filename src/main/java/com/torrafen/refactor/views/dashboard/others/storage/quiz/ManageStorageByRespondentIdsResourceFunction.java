/*
 * Kotlin one-argument function that delivers a Resource to the answers, download or delete handler
 * of ManageStorageByRespondentIdsQuiz, based on a case number set at construction, and returns
 * that handler's result.
 */
package com.torrafen.refactor.views.dashboard.others.storage.quiz;

import com.torrafen.refactor.common.Resource;

import kotlin.jvm.functions.Function1;

public final class ManageStorageByRespondentIdsResourceFunction implements Function1 {
    // Selects which handler of the activity this function forwards to.
    public final int caseId;
    public final ManageStorageByRespondentIdsQuiz activity;

    public ManageStorageByRespondentIdsResourceFunction(ManageStorageByRespondentIdsQuiz manageStorageByRespondentIdsQuiz, int i) {
        this.caseId = i;
        this.activity = manageStorageByRespondentIdsQuiz;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each branch casts the argument to Resource, so a non-Resource argument throws
        // ClassCastException.
        switch (this.caseId) {
            case 0:
                return ManageStorageByRespondentIdsQuiz.onAnswersChanged(this.activity, (Resource) obj);
            case 1:
                return ManageStorageByRespondentIdsQuiz.onDownloadResourceChanged(this.activity, (Resource) obj);
            // Case numbers other than 0 and 1 all go to onDeleteResourceChanged.
            default:
                return ManageStorageByRespondentIdsQuiz.onDeleteResourceChanged(this.activity, (Resource) obj);
        }
    }
}
