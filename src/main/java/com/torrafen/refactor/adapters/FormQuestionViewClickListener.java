/*
 * Sends clicks on a form question row to one of three static FormQuestionsListAdapter handlers,
 * chosen by kind, along with the adapter, row position and question holder fixed when the listener
 * was made.
 */
package com.torrafen.refactor.adapters;

import android.view.View;

public final class FormQuestionViewClickListener implements View.OnClickListener {

    public final int kind;

    public final FormQuestionsListAdapter adapter;

    public final int position;

    public final FormQuestionsListAdapter.QuestionViewHolder holder;

    public FormQuestionViewClickListener(FormQuestionsListAdapter adapter, int position, FormQuestionsListAdapter.QuestionViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 handles a question click and kind 1 an edit; any other value, not only 2, runs
        // the view handler.
        switch (this.kind) {
            case 0:
                FormQuestionsListAdapter.handleQuestionClick(this.adapter, this.position, this.holder, view);
                break;
            case 1:
                FormQuestionsListAdapter.handleQuestionEdit(this.adapter, this.position, this.holder, view);
                break;
            default:
                FormQuestionsListAdapter.handleQuestionView(this.adapter, this.position, this.holder, view);
                break;
        }
    }
}
