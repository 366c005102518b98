/*
 * Sends clicks to one of two static handlers on QuizBuilderContainer, passing the stored container
 * and the clicked view. Id 0 selects the first handler and any other id the second, so each button
 * needs its own instance.
 */
package com.torrafen.refactor.views.builder.quizBuilder;

import android.view.View;

public final class QuizBuilderClickListener implements View.OnClickListener {
    public final int id;
    public final QuizBuilderContainer container;

    public QuizBuilderClickListener(QuizBuilderContainer quizBuilderContainer, int i) {
        this.id = i;
        this.container = quizBuilderContainer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                QuizBuilderContainer.onFirstButtonClicked(this.container, view);
                return;
            default:
                QuizBuilderContainer.onSecondButtonClicked(this.container, view);
                return;
        }
    }
}
