/*
 * Forwards View clicks to static handlers on ImportQuestionFormList, passing the stored screen and
 * the clicked view.
 */
package com.torrafen.refactor.views.builder.formBuilder.importQuestions;

import android.view.View;

// Shared click listener; the action code selects which handler runs.
public final class ImportQuestionFormListClickListener
        implements View.OnClickListener {
    public final ImportQuestionFormList formList;
    public final int action;

    public ImportQuestionFormListClickListener(ImportQuestionFormList formList, int action) {
        this.action = action;
        this.formList = formList;
    }

    @Override
    public void onClick(View view) {
        // Only action 0 calls openSearchForm; every other value, including 1 and negatives, runs
        // onBackClick, so action 5 behaves like back.
        switch (action) {
            case 0:
                ImportQuestionFormList.openSearchForm(formList, view);
                break;
            default:
                ImportQuestionFormList.onBackClick(formList, view);
        }
    }
}
