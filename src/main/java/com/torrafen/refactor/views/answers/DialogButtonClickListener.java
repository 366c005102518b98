/*
 * Routes a dialog button click to one of nine static handlers, chosen by an index fixed at
 * construction. Each instance holds one AlertDialog and one index. On each click it passes that
 * dialog and the clicked View to the selected handler, so a single listener class serves handlers
 * spread over several packages. The answers, dashboard, storage and web view classes each expose a
 * handler taking the same two arguments.
 */
package com.torrafen.refactor.views.answers;

import android.app.AlertDialog;
import android.view.View;

import com.torrafen.refactor.views.dashboard.others.MoreFragment;
import com.torrafen.refactor.views.dashboard.others.storage.form.ManageStorageByFormsIds;
import com.torrafen.refactor.views.dashboard.others.storage.form.ManageStorageByQuestionIds;
import com.torrafen.refactor.views.dashboard.others.storage.form.ManageStorageByRespondentIds;
import com.torrafen.refactor.views.dashboard.others.storage.quiz.ManageStorageByQuestionIdsQuiz;
import com.torrafen.refactor.views.dashboard.others.storage.quiz.ManageStorageByQuizIds;
import com.torrafen.refactor.views.dashboard.others.storage.quiz.ManageStorageByRespondentIdsQuiz;
import com.torrafen.refactor.views.webviews.PdfWebView;

public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * The dialog is handed unchanged to the selected handler on every click; nothing in this class
     * dismisses or reads it.
     */
    public final AlertDialog dialog;
    /**
     * Chooses the handler and never changes after construction, so every click on one instance
     * reaches the same handler.
     */
    public final int actionIndex;

    public DialogButtonClickListener(AlertDialog dialog,int actionIndex) {
        this.actionIndex = actionIndex;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Indexes 0 to 7 each name a handler. Any other value, for example 8 or -1, falls to the
        // default branch and reaches the PdfWebView.WebPdfInterface handler without any error.
        switch (actionIndex) {
            case 0 -> AnswersActivity.onPublishSuccessCloseClicked(dialog,v);
            case 1 -> MoreFragment.onPublishDialogClose(dialog,v);
            case 2 -> ManageStorageByFormsIds.onDismissDialogClick(dialog,v);
            case 3 -> ManageStorageByQuestionIds.onDialogCloseClick(dialog,v);
            case 4 -> ManageStorageByRespondentIds.dismissDownloadDialog(dialog,v);
            case 5 -> ManageStorageByQuestionIdsQuiz.dismissDownloadDialog(dialog,v);
            case 6 -> ManageStorageByQuizIds.onDismissDialogClick(dialog,v);
            case 7 -> ManageStorageByRespondentIdsQuiz.onDismissDialogClick(dialog,v);
            default -> PdfWebView.WebPdfInterface.dismissDialog(dialog,v);
        }
    }
}
