/*
 * Handles clicks inside a grid question's summary by forwarding the adapter, ResponseAnalytics,
 * view holder, Questions item and clicked view to one of three static handlers on
 * QuestionsWiseAdapter. No constructor takes an int, so callers pick a handler only through the
 * constructor they call.
 */
package com.torrafen.refactor.adapters.responses;

import android.view.View;

import com.torrafen.refactor.models.apiResponse.ResponseAnalytics;
import com.torrafen.refactor.models.dbmodels.Questions;

public final class GridSummaryClickListener implements View.OnClickListener {
    /**
     * The (analytics, question, holder) order sets 0, (analytics, holder, question) sets 1, and
     * (question, analytics, holder) sets 2.
     */
    public final int action;
    public final QuestionsWiseAdapter adapter;
    public final ResponseAnalytics analytics;
    public final QuestionsWiseAdapter.GridSummaryViewHolder holder;
    public final Questions question;

    // The argument order of each constructor selects the handler
    public GridSummaryClickListener(QuestionsWiseAdapter adapter, ResponseAnalytics analytics, QuestionsWiseAdapter.GridSummaryViewHolder holder, Questions question) {
        this.action = 1;
        this.adapter = adapter;
        this.analytics = analytics;
        this.holder = holder;
        this.question = question;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                QuestionsWiseAdapter.onGridSummaryClick(this.adapter, this.analytics, this.holder, this.question, view);
                return;
            case 1:
                QuestionsWiseAdapter.onGridChartClick(this.adapter, this.analytics, this.holder, this.question, view);
                return;
            // Only action 2 can arrive here, since no constructor sets any value other than 0, 1
            // or 2.
            default:
                QuestionsWiseAdapter.onGridSummaryItemClick(this.adapter, this.analytics, this.holder, this.question, view);
                return;
        }
    }

    /**
     * Swapping the Questions and holder arguments relative to the first constructor selects the
     * summary handler instead of the chart handler.
     */
    public GridSummaryClickListener(QuestionsWiseAdapter adapter, ResponseAnalytics analytics, Questions question, QuestionsWiseAdapter.GridSummaryViewHolder holder) {
        this.action = 0;
        this.adapter = adapter;
        this.analytics = analytics;
        this.question = question;
        this.holder = holder;
    }

    public GridSummaryClickListener(QuestionsWiseAdapter adapter, Questions question, ResponseAnalytics analytics, QuestionsWiseAdapter.GridSummaryViewHolder holder) {
        this.action = 2;
        this.adapter = adapter;
        this.question = question;
        this.analytics = analytics;
        this.holder = holder;
    }
}
