/*
 * Sends a click on the responses list to one of two static handlers on ResponsesListAdapter,
 * chosen by the int given with the adapter at construction.
 */
package com.torrafen.refactor.adapters.responses;

import android.view.View;

public final class ResponsesListClickListener implements View.OnClickListener {

    public final int action;
    public final ResponsesListAdapter adapter;


    public ResponsesListClickListener(ResponsesListAdapter adapter, int i) {
        this.action = i;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                ResponsesListAdapter.onBuyResponsesClick(this.adapter, view);
                return;
            // Every action except 0 reaches the list handler.
            default:
                ResponsesListAdapter.onResponsesListClick(this.adapter, view);
                return;
        }
    }
}
