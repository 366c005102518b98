/*
 * Forwards a long press on a form or quiz list row to the matching adapter's static handler,
 * picked by kind, together with the data, holder, adapter and position captured at construction.
 */
package com.torrafen.refactor.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterItemLongClickListener implements View.OnLongClickListener {

    public final int kind;

    public final Object data;

    public final RecyclerView.ViewHolder holder;

    public final RecyclerView.Adapter adapter;

    public final int position;

    public AdapterItemLongClickListener(int position, int kind, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, Object data) {
        this.kind = kind;
        this.data = data;
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Kind 0 goes to the form list handler and every other value to the quiz list handler; the
        // handler's boolean is returned unchanged and tells Android whether the long press was
        // consumed.
        switch (this.kind) {
            case 0:
                return FormListAdapter.handleItemLongClick(this.data, (FormListAdapter.ViewHolder) this.holder, (FormListAdapter) this.adapter, this.position, view);
            default:
                return QuizListAdapter.handleItemLongClick(this.data, (QuizListAdapter.ViewHolder) this.holder, (QuizListAdapter) this.adapter, this.position, view);
        }
    }
}
