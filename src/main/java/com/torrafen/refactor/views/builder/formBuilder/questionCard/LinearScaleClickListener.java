/*
 * Routes clicks from linear scale controls to one of two FormQuestionCard handlers. Each gets the
 * card, the linear scale binding and the clicked view.
 */
package com.torrafen.refactor.views.builder.formBuilder.questionCard;

import android.view.View;

import com.torrafen.databinding.LayoutInflateTorraFenFormItemLinearScaleBinding;

public final class LinearScaleClickListener implements View.OnClickListener {
    // Selects which linear scale handler onClick runs.
    public final int type;
    public final LayoutInflateTorraFenFormItemLinearScaleBinding binding;
    public final FormQuestionCard card;

    public LinearScaleClickListener(FormQuestionCard formQuestionCard, LayoutInflateTorraFenFormItemLinearScaleBinding layoutInflateTorraFenFormItemLinearScaleBinding, int i) {
        this.type = i;
        this.card = formQuestionCard;
        this.binding = layoutInflateTorraFenFormItemLinearScaleBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        LayoutInflateTorraFenFormItemLinearScaleBinding layoutInflateTorraFenFormItemLinearScaleBinding = this.binding;
        FormQuestionCard formQuestionCard = this.card;
        switch (i) {
            case 0:
                FormQuestionCard.onUpDownButtonClicked$lambda$38(formQuestionCard, layoutInflateTorraFenFormItemLinearScaleBinding, view);
                return;
            // Every type other than 0 runs onUpDownButtonClick$lambda$40. Case 0 runs the
            // similarly named onUpDownButtonClicked$lambda$38, so the type value decides which one
            // is reached.
            default:
                FormQuestionCard.onUpDownButtonClick$lambda$40(formQuestionCard, layoutInflateTorraFenFormItemLinearScaleBinding, view);
                return;
        }
    }
}
