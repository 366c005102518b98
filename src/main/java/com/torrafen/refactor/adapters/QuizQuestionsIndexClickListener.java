/*
 * Calls the primary or secondary click handler of QuizQuestionsListAdapter for a stored position,
 * with the choice fixed by which constructor built the listener.
 */
package com.torrafen.refactor.adapters;

import android.view.View;

public final class QuizQuestionsIndexClickListener implements View.OnClickListener {

    public final int kind;

    public final int position;

    public final QuizQuestionsListAdapter adapter;

    /**
     * Position before adapter sets kind 1, the secondary handler; this is the reverse of
     * FormQuestionsClickListener, where the same order picks onItemClick.
     */
    public QuizQuestionsIndexClickListener(int position, QuizQuestionsListAdapter adapter) {
        this.kind = 1;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                QuizQuestionsListAdapter.onPrimaryClick(this.position, this.adapter, view);
                break;
            default:
                QuizQuestionsListAdapter.onSecondaryClick(this.position, this.adapter, view);
                break;
        }
    }

    /**
     * Adapter before position sets kind 0 and sends clicks to onPrimaryClick.
     */
    public QuizQuestionsIndexClickListener(QuizQuestionsListAdapter adapter, int position) {
        this.kind = 0;
        this.adapter = adapter;
        this.position = position;
    }
}
