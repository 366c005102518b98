/*
 * Click listener that keeps an IndividualAnswer, a Uri and a title. On each click it hands all
 * three, plus the clicked View, to one of two static IndividualAnswer handlers.
 */
package com.torrafen.refactor.views.answers.fragments;

import android.net.Uri;
import android.view.View;

public final class IndividualAnswerUriClickListener implements View.OnClickListener {
    public final int actionIndex;
    public final IndividualAnswer answer;
    public final Uri uri;
    public final String title;

    public IndividualAnswerUriClickListener(IndividualAnswer answer, Uri uri, String title, int actionIndex) {
        this.actionIndex = actionIndex;
        this.answer = answer;
        this.uri = uri;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        // Index 0 selects onViewFileClicked, and every other value selects onDownloadFileClicked.
        // The same uri and title are passed either way.
        switch (actionIndex) {
            case 0 -> IndividualAnswer.onViewFileClicked(answer,uri,title,v);
            default -> IndividualAnswer.onDownloadFileClicked(answer,uri,title,v);
        }
    }
}
