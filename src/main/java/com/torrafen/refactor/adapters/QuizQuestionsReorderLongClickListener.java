/*
 * Handles a long press for either the quiz question list or a LinearLayoutReorder view, keeping
 * one untyped data field whose class depends on kind.
 */
package com.torrafen.refactor.adapters;

import android.view.View;

import com.torrafen.refactor.views.customViews.LinearLayoutReorder;

public final class QuizQuestionsReorderLongClickListener implements View.OnLongClickListener {

    public final int kind;

    public final Object data;

    public QuizQuestionsReorderLongClickListener(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Kind 0 treats data as the quiz adapter and any other value as the reorder layout; a
        // mismatch throws ClassCastException on the long press.
        switch (this.kind) {
            case 0:
                return QuizQuestionsListAdapter.handleLongClick(view, (QuizQuestionsListAdapter) this.data);
            default:
                return LinearLayoutReorder.handleLongClick((LinearLayoutReorder) this.data, view);
        }
    }
}
