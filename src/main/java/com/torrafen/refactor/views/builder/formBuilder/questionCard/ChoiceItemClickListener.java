/*
 * Captures a card, a ChoicesItem, an index and two option bindings when a sub-option list is wired
 * up. On each AdapterView item click it passes all of them, plus the click's own arguments, to
 * FormQuestionCard.onSubOptionItemClick$lambda$11. The handler can then tell which choice and row
 * the click belongs to, which the adapter callback alone does not carry.
 */
package com.torrafen.refactor.views.builder.formBuilder.questionCard;

import android.view.View;
import android.widget.AdapterView;

import com.torrafen.databinding.LayoutInflateTorraFenFormItemOptionsBinding;
import com.torrafen.databinding.LayoutInflateTorraFenFormSubItemOptionsBinding;
import com.torrafen.refactor.models.dbmodels.ChoicesItem;

public final class ChoiceItemClickListener implements AdapterView.OnItemClickListener {
    public final FormQuestionCard card;
    public final ChoicesItem choicesItem;
    /**
     * Fixed at construction, and distinct from the position i that onItemClick receives, which is
     * the clicked entry within the adapter.
     */
    public final int index;
    public final LayoutInflateTorraFenFormItemOptionsBinding optionsBinding;
    public final LayoutInflateTorraFenFormSubItemOptionsBinding subOptionsBinding;

    public ChoiceItemClickListener(FormQuestionCard formQuestionCard, ChoicesItem choicesItem, int i, LayoutInflateTorraFenFormItemOptionsBinding layoutInflateTorraFenFormItemOptionsBinding, LayoutInflateTorraFenFormSubItemOptionsBinding layoutInflateTorraFenFormSubItemOptionsBinding) {
        this.card = formQuestionCard;
        this.choicesItem = choicesItem;
        this.index = i;
        this.optionsBinding = layoutInflateTorraFenFormItemOptionsBinding;
        this.subOptionsBinding = layoutInflateTorraFenFormSubItemOptionsBinding;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        LayoutInflateTorraFenFormSubItemOptionsBinding layoutInflateTorraFenFormSubItemOptionsBinding = this.subOptionsBinding;
        // The captured values go first, then the adapter view, the clicked view, the position and
        // the row id, in that order.
        FormQuestionCard.onSubOptionItemClick$lambda$11(card, choicesItem, index, optionsBinding, layoutInflateTorraFenFormSubItemOptionsBinding, adapterView, view, i, j);
    }
}
