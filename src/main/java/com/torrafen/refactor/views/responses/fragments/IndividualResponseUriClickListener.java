/*
 * Captures a Uri and a string along with the fragment when the listener is built. A later click
 * then hands all three, plus the clicked view, to one of two IndividualResponse handlers.
 */
package com.torrafen.refactor.views.responses.fragments;

import android.net.Uri;
import android.view.View;

// Dispatches a click carrying a Uri and text to the IndividualResponse handler selected by classId.
public final class IndividualResponseUriClickListener implements View.OnClickListener {
    public final int classId;
    /**
     * Stored as given with no null check, so a null uri or text reaches the handler unchanged.
     */
    public final String text;
    public final Uri uri;
    public final IndividualResponse response;

    public IndividualResponseUriClickListener(IndividualResponse response, Uri uri, String text, int classId) {
        this.classId = classId;
        this.response = response;
        this.uri = uri;
        this.text = text;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 selects the first handler; any other value selects the second.
        switch (this.classId) {
            case 0:
                IndividualResponse.onFirstUriClick(this.response, this.uri, this.text, view);
                return;
            default:
                IndividualResponse.onSecondUriClick(this.response, this.uri, this.text, view);
                return;
        }
    }
}
