/*
 * Turns AdapterView item clicks for one choice's option row into a single static call on
 * QuizQuestionCard. The call passes the captured card, choice and both bindings ahead of the usual
 * adapter arguments. Unlike the other listeners in this package it has no id, so every item click
 * goes to the same handler.
 */
package com.torrafen.refactor.views.builder.quizBuilder.questionCard;

import android.view.View;
import android.widget.AdapterView;

import com.torrafen.databinding.LayoutInflateTorraFenFormItemOptionsBinding;
import com.torrafen.databinding.LayoutInflateTorraFenFormSubItemOptionsBinding;
import com.torrafen.refactor.models.dbmodels.QuizChoices;

public final class ChoiceItemClickListener implements AdapterView.OnItemClickListener {
    public final QuizQuestionCard card;
    public final QuizChoices choice;
    public final LayoutInflateTorraFenFormItemOptionsBinding itemBinding;
    public final LayoutInflateTorraFenFormSubItemOptionsBinding subItemBinding;

    public ChoiceItemClickListener(LayoutInflateTorraFenFormSubItemOptionsBinding layoutInflateTorraFenFormSubItemOptionsBinding, QuizQuestionCard quizQuestionCard, LayoutInflateTorraFenFormItemOptionsBinding layoutInflateTorraFenFormItemOptionsBinding, QuizChoices quizChoices) {
        this.card = quizQuestionCard;
        this.choice = quizChoices;
        this.itemBinding = layoutInflateTorraFenFormItemOptionsBinding;
        this.subItemBinding = layoutInflateTorraFenFormSubItemOptionsBinding;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        QuizQuestionCard.onSubOptionItemClick(this.card, this.choice, this.itemBinding, this.subItemBinding, adapterView, view, position, id);
    }
}
