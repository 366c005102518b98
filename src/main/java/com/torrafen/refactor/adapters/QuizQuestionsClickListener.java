/*
 * Sends a click to the navigate or delete handler of QuizQuestionsListAdapter, chosen by kind,
 * with only the adapter captured.
 */
package com.torrafen.refactor.adapters;

import android.view.View;

public final class QuizQuestionsClickListener implements View.OnClickListener {

    public final int kind;

    public final QuizQuestionsListAdapter adapter;

    public QuizQuestionsClickListener(QuizQuestionsListAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 navigates and any other kind deletes; these handlers take the view before the
        // adapter.
        switch (this.kind) {
            case 0:
                QuizQuestionsListAdapter.onNavigateClick(view, this.adapter);
                break;
            default:
                QuizQuestionsListAdapter.onDeleteClick(view, this.adapter);
                break;
        }
    }
}
