/*
 * Forwards TextView editor actions to one of two FormQuestionCard handlers chosen by type. It
 * returns that handler's boolean unchanged.
 */
package com.torrafen.refactor.views.builder.formBuilder.questionCard;

import android.view.KeyEvent;
import android.widget.TextView;

public final class CardEditorActionListener implements TextView.OnEditorActionListener {
    // Selects which editor action handler runs.
    public final int type;
    public final FormQuestionCard card;

    public CardEditorActionListener(FormQuestionCard formQuestionCard, int i) {
        this.type = i;
        this.card = formQuestionCard;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int listenerType = this.type;
        FormQuestionCard formQuestionCard = this.card;
        switch (listenerType) {
            case 0:
                // Returning true tells the TextView the action was consumed, so its default editor
                // action handling does not run; false lets that handling proceed.
                return FormQuestionCard.onGridRowEditorAction$lambda$5(formQuestionCard, textView, i, keyEvent);
            // Any type other than 0 uses handleGridColumnKey$lambda$7.
            default:
                return FormQuestionCard.handleGridColumnKey$lambda$7(formQuestionCard, textView, i, keyEvent);
        }
    }
}
