/*
 * Lets one View.OnClickListener class stand in for six IndividualResponse click handlers, each of
 * which receives the fragment and the clicked view. Both fields are final and set in the
 * constructor, so a given listener always routes to the same handler.
 */
package com.torrafen.refactor.views.responses.fragments;

import android.view.View;

// Dispatches a click to the IndividualResponse handler selected by classId.
public final class IndividualResponseClickListener implements View.OnClickListener {
    public final int classId;
    public final IndividualResponse response;

    public IndividualResponseClickListener(IndividualResponse response, int classId) {
        this.classId = classId;
        this.response = response;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Values 0 to 4 map to the first five handlers in order. 5 and every value outside 0..4,
        // negatives included, reach the sixth; for example, classId 7 calls onSixthViewClick.
        switch (this.classId) {
            case 0:
                IndividualResponse.onFirstViewClick(this.response, view);
                return;
            case 1:
                IndividualResponse.onSecondViewClick(this.response, view);
                return;
            case 2:
                IndividualResponse.onThirdViewClick(this.response, view);
                return;
            case 3:
                IndividualResponse.onFourthViewClick(this.response, view);
                return;
            case 4:
                IndividualResponse.onFifthViewClick(this.response, view);
                return;
            default:
                IndividualResponse.onSixthViewClick(this.response, view);
                return;
        }
    }
}
