/*
 * Lets one View.OnClickListener class serve six SearchAndFilterResponses click handlers, and each
 * click forwards the fragment and the clicked view. Both fields are final and set in the
 * constructor, so each listener instance is bound to one handler for its whole life.
 */
package com.torrafen.refactor.views.responses.fragments;

import android.view.View;

// Dispatches a click to the SearchAndFilterResponses handler selected by classId.
public final class SearchAndFilterResponsesClickListener implements View.OnClickListener {
    public final int classId;
    public final SearchAndFilterResponses responses;

    public SearchAndFilterResponsesClickListener(SearchAndFilterResponses responses, int classId) {
        this.classId = classId;
        this.responses = responses;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Values 0 to 4 map to the first five handlers in order. 5 and any value outside 0..4,
        // such as 8 or -2, all reach onSixthViewClick.
        switch (this.classId) {
            case 0:
                SearchAndFilterResponses.onFirstViewClick(this.responses, view);
                return;
            case 1:
                SearchAndFilterResponses.onSecondViewClick(this.responses, view);
                return;
            case 2:
                SearchAndFilterResponses.onThirdViewClick(this.responses, view);
                return;
            case 3:
                SearchAndFilterResponses.onFourthViewClick(this.responses, view);
                return;
            case 4:
                SearchAndFilterResponses.onFifthViewClick(this.responses, view);
                return;
            default:
                SearchAndFilterResponses.onSixthViewClick(this.responses, view);
                return;
        }
    }
}
