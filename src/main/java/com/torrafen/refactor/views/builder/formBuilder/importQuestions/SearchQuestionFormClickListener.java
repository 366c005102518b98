/*
 * Forwards View clicks to one of three static SearchQuestionForm handlers, passing along the
 * stored form and the clicked view.
 */
package com.torrafen.refactor.views.builder.formBuilder.importQuestions;

import android.view.View;

// Shared click listener; the action code selects which handler runs.
public final class SearchQuestionFormClickListener
        implements View.OnClickListener {
    public final SearchQuestionForm form;
    public final int action;

    public SearchQuestionFormClickListener(SearchQuestionForm form, int action) {
        this.action = action;
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        // Action 0 runs onBackClick and 1 runs onClearSearchClick; every other value reaches
        // onImportClick, so 2 and 9 behave the same.
        switch (action) {
            case 0:
                SearchQuestionForm.onBackClick(form, view);
                break;
            case 1:
                SearchQuestionForm.onClearSearchClick(form, view);
                break;
            default:
                SearchQuestionForm.onImportClick(form, view);
        }
    }
}
