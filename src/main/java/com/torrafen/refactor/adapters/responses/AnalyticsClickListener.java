/*
 * Forwards a click on an analytics view to one of two static handlers on QuestionsWiseAdapter. It
 * passes along the adapter and the ResponseAnalytics item it was built with, and the int given at
 * construction picks the handler.
 */
package com.torrafen.refactor.adapters.responses;

import android.view.View;

import com.torrafen.refactor.models.apiResponse.ResponseAnalytics;

public final class AnalyticsClickListener implements View.OnClickListener {

    /**
     * The value 0 routes to the sidebar handler, and any other value routes to the summary
     * handler.
     */
    public final int action;
    public final QuestionsWiseAdapter adapter;
    public final ResponseAnalytics analytics;


    public AnalyticsClickListener(QuestionsWiseAdapter adapter, ResponseAnalytics analytics, int i) {
        this.action = i;
        this.adapter = adapter;
        this.analytics = analytics;
    }


    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                QuestionsWiseAdapter.onSideBarOthersClick(this.adapter, this.analytics, view);
                return;
            default:
                QuestionsWiseAdapter.onAnalyticsSummaryClick(this.adapter, this.analytics, view);
                return;
        }
    }
}
