/*
 * Kotlin one-argument function that forwards a Resource to one of three
 * ManageStorageByQuestionIdsQuiz handlers, chosen by a case number fixed at construction, and
 * returns what that handler returns.
 */
package com.torrafen.refactor.views.dashboard.others.storage.quiz;

import com.torrafen.refactor.common.Resource;

import kotlin.jvm.functions.Function1;

public final class ManageStorageByQuestionIdsResourceFunction implements Function1 {
    // Selects which handler of the activity this function forwards to.
    public final int caseId;
    public final ManageStorageByQuestionIdsQuiz activity;

    public ManageStorageByQuestionIdsResourceFunction(ManageStorageByQuestionIdsQuiz manageStorageByQuestionIdsQuiz, int i) {
        this.caseId = i;
        this.activity = manageStorageByQuestionIdsQuiz;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to Resource in every branch, so passing any other type throws
        // ClassCastException.
        switch (this.caseId) {
            case 0:
                return ManageStorageByQuestionIdsQuiz.onQuestionsChanged(this.activity, (Resource) obj);
            case 1:
                return ManageStorageByQuestionIdsQuiz.onDownloadResponseChanged(this.activity, (Resource) obj);
            // Every case except 0 and 1 goes to onDeleteResponseChanged.
            default:
                return ManageStorageByQuestionIdsQuiz.onDeleteResponseChanged(this.activity, (Resource) obj);
        }
    }
}
