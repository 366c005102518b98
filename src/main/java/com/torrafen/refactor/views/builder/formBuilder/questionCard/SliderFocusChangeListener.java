/*
 * Routes focus changes on slider fields to one of three static FormQuestionCard handlers selected
 * by type. Each gets only the slider binding, the view and the focus flag. No card instance is
 * held, so these handlers work from the binding alone.
 */
package com.torrafen.refactor.views.builder.formBuilder.questionCard;

import android.view.View;

import com.torrafen.databinding.LayoutInflateTorraFenFormItemSliderBinding;

public final class SliderFocusChangeListener implements View.OnFocusChangeListener {
    public final LayoutInflateTorraFenFormItemSliderBinding binding;
    // Selects which slider handler onFocusChange runs.
    public final int type;

    public SliderFocusChangeListener(LayoutInflateTorraFenFormItemSliderBinding layoutInflateTorraFenFormItemSliderBinding, int i) {
        this.type = i;
        this.binding = layoutInflateTorraFenFormItemSliderBinding;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = this.type;
        LayoutInflateTorraFenFormItemSliderBinding layoutInflateTorraFenFormItemSliderBinding = this.binding;
        switch (i) {
            case 0:
                FormQuestionCard.onSliderFocusChanged$lambda$33(layoutInflateTorraFenFormItemSliderBinding, view, z);
                return;
            case 1:
                FormQuestionCard.onSliderFocusChangedInner$lambda$34(layoutInflateTorraFenFormItemSliderBinding, view, z);
                return;
            // Types other than 0 and 1, negatives included, run onSliderChanged$lambda$37.
            default:
                FormQuestionCard.onSliderChanged$lambda$37(layoutInflateTorraFenFormItemSliderBinding, view, z);
                return;
        }
    }
}
