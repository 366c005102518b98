/*
 * Lets one click listener serve text fields on both form and quiz cards. Type 0 calls
 * FormQuestionCard.onTitleAndDescriptionAction, and any other type calls
 * QuizQuestionCard.onTextFieldClick. Both receive the same two text views, edit text and
 * auto-complete view captured at construction, plus the clicked view.
 */
package com.torrafen.refactor.views.builder.formBuilder.questionCard;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.torrafen.refactor.views.builder.quizBuilder.questionCard.QuizQuestionCard;
import com.torrafen.refactor.views.customViews.TorraFenAutoCompleteEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class SurveyTextClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final TorraFenTextView firstTextView;
    public final TorraFenEditTextView editTextView;
    /**
     * Passed to the handlers third, after the edit text rather than next to firstTextView.
     */
    public final TorraFenTextView secondTextView;
    public final TorraFenAutoCompleteEditTextView autoCompleteTextView;
    // 0: form card, otherwise quiz card.
    public final int type;

    /**
     * The activity must be a FormQuestionCard when i is 0 and a QuizQuestionCard otherwise, or the
     * cast in onClick throws ClassCastException.
     */
    public SurveyTextClickListener(AppCompatActivity appCompatActivity, TorraFenTextView torraFenTextView, TorraFenEditTextView torraFenEditTextView, TorraFenTextView otherTextView, TorraFenAutoCompleteEditTextView torraFenAutoCompleteEditTextView, int i) {
        this.type = i;
        this.activity = appCompatActivity;
        this.firstTextView = torraFenTextView;
        this.editTextView = torraFenEditTextView;
        this.secondTextView = otherTextView;
        this.autoCompleteTextView = torraFenAutoCompleteEditTextView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        TorraFenAutoCompleteEditTextView torraFenAutoCompleteEditTextView = this.autoCompleteTextView;
        TorraFenTextView secondView = this.secondTextView;
        TorraFenEditTextView torraFenEditTextView = this.editTextView;
        TorraFenTextView firstView = this.firstTextView;
        AppCompatActivity appCompatActivity = this.activity;
        switch (i) {
            // Listing default first does not change matching: case 0 still takes priority, and
            // every other value comes here.
            default:
                QuizQuestionCard.onTextFieldClick((QuizQuestionCard) appCompatActivity, firstView, torraFenEditTextView, secondView, torraFenAutoCompleteEditTextView, view);
                return;
            case 0:
                FormQuestionCard.onTitleAndDescriptionAction((FormQuestionCard) appCompatActivity, firstView, torraFenEditTextView, secondView, torraFenAutoCompleteEditTextView, view);
                return;
        }
    }
}
