/*
 * Routes View clicks to one of ten static FormQuestionCard handlers, picked by the type given at
 * construction. Each handler gets the stored card and the clicked view. One listener class thus
 * serves many buttons on the card, and the type integer is the only link between a view and its
 * handler.
 */
package com.torrafen.refactor.views.builder.formBuilder.questionCard;

import android.view.View;

public final class CardActionClickListener implements View.OnClickListener {
    // Selects which card handler onClick runs.
    public final int type;
    public final FormQuestionCard card;

    /**
     * The listener keeps a strong reference to the card for as long as a view holds the listener.
     */
    public CardActionClickListener(FormQuestionCard formQuestionCard, int i) {
        this.type = i;
        this.card = formQuestionCard;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FormQuestionCard formQuestionCard = this.card;
        switch (this.type) {
            case 0:
                FormQuestionCard.onParentContainerClick$lambda$0(formQuestionCard, view);
                return;
            case 1:
                FormQuestionCard.onCardActionClick$lambda$14(formQuestionCard, view);
                return;
            case 2:
                FormQuestionCard.onAttachmentRemoveClick$lambda$21(formQuestionCard, view);
                return;
            case 3:
                FormQuestionCard.onAttachmentEventClick$lambda$20(formQuestionCard, view);
                return;
            case 4:
                FormQuestionCard.handleAttachmentClick$lambda$44(formQuestionCard, view);
                return;
            case 5:
                FormQuestionCard.onCreateColumnGridClick$lambda$4(formQuestionCard, view);
                return;
            case 6:
                FormQuestionCard.onQuestionChangeClick$lambda$6(formQuestionCard, view);
                return;
            case 7:
                FormQuestionCard.onSectionClick$lambda$19(formQuestionCard, view);
                return;
            case 8:
                FormQuestionCard.onRowGridOptionsClicked$lambda$9(formQuestionCard, view);
                return;
            // Every type outside 0 to 8, negatives included, falls through to
            // logicJumpClick$lambda$5. An unlisted value is not rejected; it runs this handler.
            default:
                FormQuestionCard.logicJumpClick$lambda$5(formQuestionCard, view);
                return;
        }
    }
}
