/*
 * Passes every long press straight to FormQuestionsListAdapter.handleLongClick and returns its
 * result as the consumed flag.
 */
package com.torrafen.refactor.adapters;

import android.view.View;

public final class FormQuestionsLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View view) {
        return FormQuestionsListAdapter.handleLongClick(view);
    }
}
