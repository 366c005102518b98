/*
 * Shares one focus listener between form and quiz option rows. Type 0 casts the activity to
 * FormQuestionCard and the item to ChoicesItem and calls handleSubOptionCheckChanged$lambda$58.
 * Other types cast them to QuizQuestionCard and QuizChoices and call onOptionFocusChange. Both get
 * the sub-option binding, the view and the focus flag.
 */
package com.torrafen.refactor.views.builder.formBuilder.questionCard;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.torrafen.databinding.LayoutInflateTorraFenFormSubItemOptionsBinding;
import com.torrafen.refactor.models.dbmodels.ChoicesItem;
import com.torrafen.refactor.models.dbmodels.QuizChoices;
import com.torrafen.refactor.views.builder.quizBuilder.questionCard.QuizQuestionCard;

public final class OptionFocusChangeListener implements View.OnFocusChangeListener {
    public final LayoutInflateTorraFenFormSubItemOptionsBinding binding;
    /**
     * Typed as Object so either choice model fits. Its runtime class must match type, or the cast
     * in onFocusChange throws ClassCastException.
     */
    public final Object item;
    // 0: form card with a ChoicesItem, otherwise quiz card with QuizChoices.
    public final int type;
    public final AppCompatActivity activity;

    public OptionFocusChangeListener(AppCompatActivity appCompatActivity, Object obj, LayoutInflateTorraFenFormSubItemOptionsBinding layoutInflateTorraFenFormSubItemOptionsBinding, int i) {
        this.type = i;
        this.activity = appCompatActivity;
        this.item = obj;
        this.binding = layoutInflateTorraFenFormSubItemOptionsBinding;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = this.type;
        LayoutInflateTorraFenFormSubItemOptionsBinding layoutInflateTorraFenFormSubItemOptionsBinding = this.binding;
        Object obj = this.item;
        AppCompatActivity appCompatActivity = this.activity;
        switch (i) {
            default:
                QuizQuestionCard.onOptionFocusChange((QuizQuestionCard) appCompatActivity, (QuizChoices) obj, layoutInflateTorraFenFormSubItemOptionsBinding, view, z);
                return;
            case 0:
                FormQuestionCard.handleSubOptionCheckChanged$lambda$58((FormQuestionCard) appCompatActivity, (ChoicesItem) obj, layoutInflateTorraFenFormSubItemOptionsBinding, view, z);
                return;
        }
    }
}
