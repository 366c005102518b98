/*
 * Forwards a click to one of two static QuizQuestionCard handlers, passing the card, a choice and
 * the two option-row bindings it was built with. The caller does not pass which handler runs; the
 * constructor fixes it. The overload that takes the sub-item binding first sets id 0, and the one
 * that takes the card first sets id 1. Both overloads store the same four fields, so only the
 * argument order differs between them.
 */
package com.torrafen.refactor.views.builder.quizBuilder.questionCard;

import android.view.View;

import com.torrafen.databinding.LayoutInflateTorraFenFormItemOptionsBinding;
import com.torrafen.databinding.LayoutInflateTorraFenFormSubItemOptionsBinding;
import com.torrafen.refactor.models.dbmodels.QuizChoices;

public final class ChoiceClickListener implements View.OnClickListener {
    // Set by the constructor used: 0 for the first, 1 for the second.
    public final int id;
    public final QuizQuestionCard card;
    public final LayoutInflateTorraFenFormSubItemOptionsBinding subItemBinding;

    public final LayoutInflateTorraFenFormItemOptionsBinding itemBinding;

    public final QuizChoices choice;

    /**
     * Calling with the sub-item binding first selects onChoiceClick0; the parameter order, not a
     * flag, makes that choice.
     */
    public ChoiceClickListener(LayoutInflateTorraFenFormSubItemOptionsBinding layoutInflateTorraFenFormSubItemOptionsBinding, QuizQuestionCard quizQuestionCard, LayoutInflateTorraFenFormItemOptionsBinding layoutInflateTorraFenFormItemOptionsBinding, QuizChoices quizChoices) {
        this.id = 0;
        this.subItemBinding = layoutInflateTorraFenFormSubItemOptionsBinding;
        this.card = quizQuestionCard;
        this.itemBinding = layoutInflateTorraFenFormItemOptionsBinding;
        this.choice = quizChoices;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any id other than 0 reaches onChoiceClick1. Because only the two constructors set id, it
        // is always 0 or 1.
        switch (this.id) {
            case 0:
                QuizQuestionCard.onChoiceClick0(this.subItemBinding, this.card, this.itemBinding, this.choice, view);
                return;
            default:
                QuizQuestionCard.onChoiceClick1(this.subItemBinding, this.card, this.itemBinding, this.choice, view);
                return;
        }
    }

    /**
     * Stores the same fields as the other constructor in a different argument order. Calls that
     * pass the card first land here and get onChoiceClick1.
     */
    public ChoiceClickListener(QuizQuestionCard quizQuestionCard, LayoutInflateTorraFenFormSubItemOptionsBinding layoutInflateTorraFenFormSubItemOptionsBinding, QuizChoices quizChoices, LayoutInflateTorraFenFormItemOptionsBinding layoutInflateTorraFenFormItemOptionsBinding) {
        this.id = 1;
        this.card = quizQuestionCard;
        this.subItemBinding = layoutInflateTorraFenFormSubItemOptionsBinding;
        this.choice = quizChoices;
        this.itemBinding = layoutInflateTorraFenFormItemOptionsBinding;
    }
}
