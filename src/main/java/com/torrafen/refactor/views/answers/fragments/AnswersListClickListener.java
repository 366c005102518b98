/*
 * Click listener that passes the captured AnswersList and the clicked View to one of seven static
 * AnswersList handlers, chosen by an index fixed at construction.
 */
package com.torrafen.refactor.views.answers.fragments;

import android.view.View;

public final class AnswersListClickListener implements View.OnClickListener {
    public final AnswersList answersList;
    public final int actionIndex;
    public AnswersListClickListener(AnswersList list,int actionIndex) {
        this.actionIndex = actionIndex;
        this.answersList = list;
    }

    @Override
    public void onClick(View v) {
        // Only 0 to 5 are matched explicitly. Index 6, or any other value including negatives,
        // reaches onBuyPlansClicked.
        switch (actionIndex) {
            case 0 -> AnswersList.onBackClicked(answersList,v);
            case 1 -> AnswersList.onMultipleDeleteClicked(answersList,v);
            case 2 -> AnswersList.onSearchClicked(answersList,v);
            case 3 -> AnswersList.onFilterClicked(answersList,v);
            case 4 -> AnswersList.onSortClicked(answersList,v);
            case 5 -> AnswersList.onAddonsClicked(answersList,v);
            default -> AnswersList.onBuyPlansClicked(answersList,v);
        }
    }
}
