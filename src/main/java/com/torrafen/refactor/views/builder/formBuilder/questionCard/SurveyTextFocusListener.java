/*
 * Focus counterpart of SurveyTextClickListener for form and quiz text fields. Type 0 calls
 * FormQuestionCard.onTitleDescriptionChanged, and other types call
 * QuizQuestionCard.onTextFieldFocusChange. Each call gets the two text views, the edit text, the
 * focused view and the focus flag.
 */
package com.torrafen.refactor.views.builder.formBuilder.questionCard;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.torrafen.refactor.views.builder.quizBuilder.questionCard.QuizQuestionCard;
import com.torrafen.refactor.views.customViews.TorraFenEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class SurveyTextFocusListener implements View.OnFocusChangeListener {
    public final AppCompatActivity activity;
    public final TorraFenTextView firstTextView;
    public final TorraFenEditTextView editTextView;
    public final TorraFenTextView secondTextView;
    // 0: form card, otherwise quiz card.
    public final int type;

    /**
     * Unlike the click listener, this one takes no auto-complete view. The activity's class must
     * still match i, or the cast in onFocusChange throws ClassCastException.
     */
    public SurveyTextFocusListener(AppCompatActivity appCompatActivity, TorraFenTextView torraFenTextView, TorraFenEditTextView torraFenEditTextView, TorraFenTextView otherTextView, int i) {
        this.type = i;
        this.activity = appCompatActivity;
        this.firstTextView = torraFenTextView;
        this.editTextView = torraFenEditTextView;
        this.secondTextView = otherTextView;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = this.type;
        TorraFenTextView secondView = this.secondTextView;
        TorraFenEditTextView torraFenEditTextView = this.editTextView;
        TorraFenTextView firstView = this.firstTextView;
        AppCompatActivity appCompatActivity = this.activity;
        // z is true on gaining focus and false on losing it, and the handler receives it
        // unchanged.
        switch (i) {
            default:
                QuizQuestionCard.onTextFieldFocusChange((QuizQuestionCard) appCompatActivity, firstView, torraFenEditTextView, secondView, view, z);
                return;
            case 0:
                FormQuestionCard.onTitleDescriptionChanged((FormQuestionCard) appCompatActivity, firstView, torraFenEditTextView, secondView, view, z);
                return;
        }
    }
}
