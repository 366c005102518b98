/*
 * Routes View clicks to QuestionsListImportActivity's static handlers, handing over the stored
 * activity and the clicked view.
 */
package com.torrafen.refactor.views.builder.formBuilder.importQuestions;

import android.view.View;

// Shared click listener; the action code selects which handler runs.
public final class QuestionsListImportActivityClickListener
        implements View.OnClickListener {
    public final QuestionsListImportActivity activity;
    public final int action;
    public QuestionsListImportActivityClickListener(QuestionsListImportActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Action 0 calls importSelectedQuestions; any other value, for example 1 or -1, runs
        // finishOnClick.
        switch (action) {
            case 0: QuestionsListImportActivity.importSelectedQuestions(activity, view);
            break;
            default: QuestionsListImportActivity.finishOnClick(activity, view);
        }
    }
}
