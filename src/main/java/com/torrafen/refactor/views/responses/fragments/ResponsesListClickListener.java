/*
 * Lets one View.OnClickListener class serve seven ResponsesList click handlers, and each call
 * forwards the fragment and the clicked view. Both fields are final, so an instance never changes
 * which handler it calls.
 */
package com.torrafen.refactor.views.responses.fragments;

import android.view.View;

// Dispatches a click to the ResponsesList handler selected by classId.
public final class ResponsesListClickListener implements View.OnClickListener {
    public final int classId;
    public final ResponsesList list;

    public ResponsesListClickListener(ResponsesList list, int classId) {
        this.classId = classId;
        this.list = list;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 to 5 map to the first six handlers in order. 6 and any other value, such as 9 or -1,
        // reach onSeventhViewClick.
        switch (this.classId) {
            case 0:
                ResponsesList.onFirstViewClick(this.list, view);
                return;
            case 1:
                ResponsesList.onSecondViewClick(this.list, view);
                return;
            case 2:
                ResponsesList.onThirdViewClick(this.list, view);
                return;
            case 3:
                ResponsesList.onFourthViewClick(this.list, view);
                return;
            case 4:
                ResponsesList.onFifthViewClick(this.list, view);
                return;
            case 5:
                ResponsesList.onSixthViewClick(this.list, view);
                return;
            default:
                ResponsesList.onSeventhViewClick(this.list, view);
                return;
        }
    }
}
