/*
 * Click listener that passes the captured IndividualAnswer and the clicked View to one of six
 * static IndividualAnswer handlers, chosen by an index fixed at construction.
 */
package com.torrafen.refactor.views.answers.fragments;

import android.view.View;

public final class IndividualAnswerClickListener implements View.OnClickListener {
    public final IndividualAnswer answer;
    public final int actionIndex;

    public IndividualAnswerClickListener(IndividualAnswer answer, int actionIndex) {
        this.actionIndex = actionIndex;
        this.answer = answer;
    }

    @Override
    public void onClick(View v) {
        // Only 0 to 4 are matched explicitly. Index 5, or any other value, reaches
        // onMoreOptionsClicked.
        switch (actionIndex) {
            case 0 -> IndividualAnswer.onBackClicked(answer,v);
            case 1 -> IndividualAnswer.onNextClicked(answer,v);
            case 2 -> IndividualAnswer.onPreviousClicked(answer,v);
            case 3 -> IndividualAnswer.onDeleteClicked(answer,v);
            case 4 -> IndividualAnswer.onShareClicked(answer,v);
            default -> IndividualAnswer.onMoreOptionsClicked(answer,v);
        }
    }
}
