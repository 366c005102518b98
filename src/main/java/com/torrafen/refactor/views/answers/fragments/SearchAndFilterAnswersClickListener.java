/*
 * Click listener that passes the captured SearchAndFilterAnswers and the clicked View to one of
 * four static handlers, chosen by an index fixed at construction.
 */
package com.torrafen.refactor.views.answers.fragments;

import android.view.View;

public final class SearchAndFilterAnswersClickListener implements View.OnClickListener {
    public final SearchAndFilterAnswers answers;
    public final int actionIndex;

    public SearchAndFilterAnswersClickListener(SearchAndFilterAnswers answers, int actionIndex) {
        this.actionIndex = actionIndex;
        this.answers = answers;
    }

    @Override
    public void onClick(View v) {
        // Only 0 to 2 are matched explicitly. Index 3, or any unexpected value, reaches
        // onDeleteButtonClicked.
        switch (actionIndex) {
            case 0 -> SearchAndFilterAnswers.onBackButtonClicked(answers,v);
            case 1 -> SearchAndFilterAnswers.onSearchButtonClicked(answers,v);
            case 2 -> SearchAndFilterAnswers.onFilterButtonClicked(answers,v);
            default -> SearchAndFilterAnswers.onDeleteButtonClicked(answers,v);
        }
    }
}
