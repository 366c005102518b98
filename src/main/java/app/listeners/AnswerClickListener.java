/*
 * Routes a click on an answers-list control to one of three static handlers on AnswersListAdapter,
 * chosen by the type fixed at construction. The adapter instance and the clicked view are passed
 * through unchanged.
 */
package app.listeners;

import android.view.View;

import com.torrafen.refactor.adapters.answers.AnswersListAdapter;

/**
 * Click listener that forwards a click to one of the answers list adapter's action handlers.
 */
public final class AnswerClickListener implements View.OnClickListener {
    public final int type;
    public final AnswersListAdapter adapter;

    public AnswerClickListener(AnswersListAdapter answersListAdapter, int type) {
        this.type = type;
        this.adapter = answersListAdapter;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 falls through to the primary handler, 1 goes to the secondary one, and any other
        // value, such as 2 or -1, goes to the tertiary one.
        switch (this.type) {
            default: {
                AnswersListAdapter.onTertiaryActionClick(this.adapter, view);
                return;
            }
            case 1: {
                AnswersListAdapter.onSecondaryActionClick(this.adapter, view);
                return;
            }
            case 0: 
        }
        AnswersListAdapter.onPrimaryActionClick(this.adapter, view);
    }
}
