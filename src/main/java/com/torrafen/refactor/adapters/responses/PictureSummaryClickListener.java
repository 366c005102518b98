/*
 * Forwards clicks on a picture summary to QuestionsWiseAdapter's static share, summary or item
 * handler. It passes the adapter and PictureSummaryViewHolder captured at construction along with
 * the clicked view.
 */
package com.torrafen.refactor.adapters.responses;

import android.view.View;

public final class PictureSummaryClickListener implements View.OnClickListener {

    public final int action;
    public final QuestionsWiseAdapter adapter;
    public final QuestionsWiseAdapter.PictureSummaryViewHolder holder;


    /**
     * The int becomes action: 0 calls the share handler and 1 the summary handler, while any other
     * number, such as 2 or -1, goes to the item handler.
     */
    public PictureSummaryClickListener(QuestionsWiseAdapter adapter, QuestionsWiseAdapter.PictureSummaryViewHolder holder, int i) {
        this.action = i;
        this.adapter = adapter;
        this.holder = holder;
    }


    @Override
    public final void onClick(View view) {
        // action selects which picture summary handler runs
        switch (this.action) {
            case 0:
                QuestionsWiseAdapter.onPictureShareClick(this.adapter, this.holder, view);
                return;
            case 1:
                QuestionsWiseAdapter.onPictureSummaryClick(this.adapter, this.holder, view);
                return;
            default:
                QuestionsWiseAdapter.onPictureSummaryItemClick(this.adapter, this.holder, view);
                return;
        }
    }
}
