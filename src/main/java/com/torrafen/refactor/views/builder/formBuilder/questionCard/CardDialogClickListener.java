package com.torrafen.refactor.views.builder.formBuilder.questionCard;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Routes clicks from views inside a bottom sheet to one of five FormQuestionCard handlers. Each
 * handler gets the card, the BottomSheetDialog and the clicked view, so it can act on the card and
 * on the sheet that raised the click. The int type fixed at construction picks the handler.
 */
public final class CardDialogClickListener implements View.OnClickListener {
    /**
     * The sheet the clicked view belongs to, passed unchanged to whichever handler runs.
     */
    public final BottomSheetDialog dialog;
    // Selects which card handler onClick runs.
    public final int type;
    public final FormQuestionCard card;

    public CardDialogClickListener(FormQuestionCard formQuestionCard, BottomSheetDialog bottomSheetDialog, int i) {
        this.type = i;
        this.card = formQuestionCard;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        BottomSheetDialog bottomSheetDialog = this.dialog;
        FormQuestionCard formQuestionCard = this.card;
        switch (i) {
            case 0:
                FormQuestionCard.onAttachmentOptionSelected$lambda$56(formQuestionCard, bottomSheetDialog, view);
                return;
            case 1:
                FormQuestionCard.handleAttachmentClick$lambda$46(formQuestionCard, bottomSheetDialog, view);
                return;
            case 2:
                FormQuestionCard.handleAttachmentClick$lambda$47(formQuestionCard, bottomSheetDialog, view);
                return;
            case 3:
                FormQuestionCard.onItemAttachmentAddOption$lambda$45(formQuestionCard, bottomSheetDialog, view);
                return;
            // Types other than 0 to 3, negatives included, all run
            // onAttachmentOptionSelected$lambda$55.
            default:
                FormQuestionCard.onAttachmentOptionSelected$lambda$55(formQuestionCard, bottomSheetDialog, view);
                return;
        }
    }
}
