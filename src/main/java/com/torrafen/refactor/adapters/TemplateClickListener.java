/*
 * Routes a click on a template row to the form or quiz handler of TemplateAdapter, chosen by kind,
 * with the adapter, position and holder captured when the listener was made.
 */
package com.torrafen.refactor.adapters;

import android.view.View;

public final class TemplateClickListener implements View.OnClickListener {

    public final int kind;

    public final TemplateAdapter adapter;

    public final int position;

    public final TemplateAdapter.ViewHolder holder;

    public TemplateClickListener(TemplateAdapter adapter, int position, TemplateAdapter.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 runs the form handler, and every other value, not only 1, runs the quiz handler.
        switch (this.kind) {
            case 0:
                TemplateAdapter.onFormClicked(this.adapter, this.position, this.holder, view);
                break;
            default:
                TemplateAdapter.onQuizClicked(this.adapter, this.position, this.holder, view);
                break;
        }
    }
}
