/*
 * Handles a click on a form question by calling one of two static FormQuestionsListAdapter
 * handlers with the stored position and adapter.
 */
package com.torrafen.refactor.adapters;

import android.view.View;

public final class FormQuestionsClickListener implements View.OnClickListener {

    public final int kind;

    public final int position;

    public final FormQuestionsListAdapter adapter;

    /**
     * Passing position before adapter sets kind 0, so clicks go to onItemClick.
     */
    public FormQuestionsClickListener(int position, FormQuestionsListAdapter adapter) {
        this.kind = 0;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FormQuestionsListAdapter.onItemClick(this.position, this.adapter, view);
                break;
            default:
                FormQuestionsListAdapter.onSecondaryClick(this.position, this.adapter, view);
                break;
        }
    }

    /**
     * Passing adapter before position sets kind 1 instead, which sends clicks to onSecondaryClick;
     * the two constructors differ only in argument order.
     */
    public FormQuestionsClickListener(FormQuestionsListAdapter adapter, int position) {
        this.kind = 1;
        this.adapter = adapter;
        this.position = position;
    }
}
