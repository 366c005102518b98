/*
 * Forwards a view click to one of five static handlers on QuizQuestionCard, together with the card
 * and the BottomSheetDialog captured at construction. The id stored with them picks the handler.
 */
package com.torrafen.refactor.views.builder.quizBuilder.questionCard;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetClickListener implements View.OnClickListener {
    // Selects which handler of the card receives the click.
    public final int id;
    public final QuizQuestionCard card;
    public final BottomSheetDialog dialog;

    public BottomSheetClickListener(QuizQuestionCard quizQuestionCard, BottomSheetDialog bottomSheetDialog, int id) {
        this.id = id;
        this.card = quizQuestionCard;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0 to 3 each reach their own handler. Every other id, including 4 and negative
        // values, falls through to onBottomSheetClick4, so an out-of-range id never throws and
        // runs that handler instead.
        switch (this.id) {
            case 0:
                QuizQuestionCard.onBottomSheetClick0(this.card, this.dialog, view);
                return;
            case 1:
                QuizQuestionCard.onBottomSheetClick1(this.card, this.dialog, view);
                return;
            case 2:
                QuizQuestionCard.onBottomSheetClick2(this.card, this.dialog, view);
                return;
            case 3:
                QuizQuestionCard.onBottomSheetClick3(this.card, this.dialog, view);
                return;
            default:
                QuizQuestionCard.onBottomSheetClick4(this.card, this.dialog, view);
                return;
        }
    }
}
