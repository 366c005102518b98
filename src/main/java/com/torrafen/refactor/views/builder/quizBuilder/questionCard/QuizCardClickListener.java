/*
 * Dispatches clicks to one of twelve static onCardClick handlers on QuizQuestionCard, using the id
 * chosen at construction. Each clickable part of the card can therefore get its own listener
 * instance without needing a separate class.
 */
package com.torrafen.refactor.views.builder.quizBuilder.questionCard;

import android.view.View;

public final class QuizCardClickListener implements View.OnClickListener {
    // Selects which handler of the card receives the click.
    public final int id;
    public final QuizQuestionCard card;

    public QuizCardClickListener(QuizQuestionCard quizQuestionCard, int id) {
        this.id = id;
        this.card = quizQuestionCard;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0 to 10 each reach the handler of the same number. Any other id, such as 11 or -1,
        // reaches onCardClick11, so a mistyped id raises no error and runs that handler instead.
        switch (this.id) {
            case 0:
                QuizQuestionCard.onCardClick0(this.card, view);
                return;
            case 1:
                QuizQuestionCard.onCardClick1(this.card, view);
                return;
            case 2:
                QuizQuestionCard.onCardClick2(this.card, view);
                return;
            case 3:
                QuizQuestionCard.onCardClick3(this.card, view);
                return;
            case 4:
                QuizQuestionCard.onCardClick4(this.card, view);
                return;
            case 5:
                QuizQuestionCard.onCardClick5(this.card, view);
                return;
            case 6:
                QuizQuestionCard.onCardClick6(this.card, view);
                return;
            case 7:
                QuizQuestionCard.onCardClick7(this.card, view);
                return;
            case 8:
                QuizQuestionCard.onCardClick8(this.card, view);
                return;
            case 9:
                QuizQuestionCard.onCardClick9(this.card, view);
                return;
            case 10:
                QuizQuestionCard.onCardClick10(this.card, view);
                return;
            default:
                QuizQuestionCard.onCardClick11(this.card, view);
                return;
        }
    }
}
