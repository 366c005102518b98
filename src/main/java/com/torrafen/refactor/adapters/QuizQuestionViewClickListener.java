/*
 * Dispatches clicks on a quiz question row to one of four static QuizQuestionsListAdapter
 * handlers, chosen by kind, with the adapter, position and holder fixed at construction.
 */
package com.torrafen.refactor.adapters;

import android.view.View;

public final class QuizQuestionViewClickListener implements View.OnClickListener {

    public final int kind;

    public final QuizQuestionsListAdapter adapter;

    public final int position;

    /**
     * Both holder and position are final, so they keep the values given to the constructor.
     */
    public final QuizQuestionsListAdapter.QuestionViewHolder holder;

    public QuizQuestionViewClickListener(QuizQuestionsListAdapter adapter, int position, QuizQuestionsListAdapter.QuestionViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0, 1 and 2 select click, edit and view handling; any other kind, not just 3, goes
        // to the menu handler.
        switch (this.kind) {
            case 0:
                QuizQuestionsListAdapter.onQuestionClick(this.adapter, this.position, this.holder, view);
                break;
            case 1:
                QuizQuestionsListAdapter.onQuestionEdit(this.adapter, this.position, this.holder, view);
                break;
            case 2:
                QuizQuestionsListAdapter.onQuestionView(this.adapter, this.position, this.holder, view);
                break;
            default:
                QuizQuestionsListAdapter.onQuestionMenu(this.adapter, this.position, this.holder, view);
                break;
        }
    }
}
