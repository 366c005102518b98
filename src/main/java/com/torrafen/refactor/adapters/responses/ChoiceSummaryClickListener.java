/*
 * Routes clicks on a choice summary row to one of four static handlers on QuestionsWiseAdapter.
 * Each handler gets the adapter, view holder and ResponseAnalytics captured at construction,
 * together with the clicked view. The action is fixed when the listener is made, so one instance
 * always calls the same handler.
 */
package com.torrafen.refactor.adapters.responses;

import android.view.View;

import com.torrafen.refactor.models.apiResponse.ResponseAnalytics;

public final class ChoiceSummaryClickListener implements View.OnClickListener {
    public final int action;
    public final QuestionsWiseAdapter adapter;
    public final QuestionsWiseAdapter.ChoiceSummaryViewHolder holder;
    public final ResponseAnalytics analytics;

    /**
     * This three-argument form fixes action at 0, so its clicks always reach the percentage
     * handler.
     */
    public ChoiceSummaryClickListener(QuestionsWiseAdapter.ChoiceSummaryViewHolder holder, QuestionsWiseAdapter adapter, ResponseAnalytics analytics) {
        this.action = 0;
        this.adapter = adapter;
        this.holder = holder;
        this.analytics = analytics;
    }

    @Override
    public final void onClick(final View it) {
        switch (this.action) {
            case 0:
                QuestionsWiseAdapter.onChoicePercentageClick(this.adapter, this.holder, this.analytics, it);
                return;
            case 1:
                QuestionsWiseAdapter.onChoiceSummaryClick(this.adapter, this.holder, this.analytics, it);
                return;
            case 2:
                QuestionsWiseAdapter.onChoiceSummaryItemClick(this.adapter, this.holder, this.analytics, it);
                return;
            // Any action other than 0, 1 or 2, for example 7 or -1, lands here.
            default:
                QuestionsWiseAdapter.onChoiceSummaryViewClick(this.adapter, this.holder, this.analytics, it);
                return;
        }
    }

    /**
     * This constructor takes the action explicitly, and its parameter order differs from the other
     * constructor's, with the holder before the int.
     */
    public ChoiceSummaryClickListener(QuestionsWiseAdapter adapter, ResponseAnalytics analytics,
            QuestionsWiseAdapter.ChoiceSummaryViewHolder holder, int i) {
        this.action = i;
        this.adapter = adapter;
        this.analytics = analytics;
        this.holder = holder;
    }
}
