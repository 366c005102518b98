package com.torrafen.refactor.views.builder.formBuilder.questionCard;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.torrafen.refactor.views.builder.quizBuilder.questionCard.QuizQuestionCard;

/**
 * Handles item clicks in an AlertDialog list for either card screen. Type 0 casts the stored
 * activity to FormQuestionCard and calls onQuestionTypeSelected$lambda$2. Any other type casts it
 * to QuizQuestionCard and calls onDialogItemClick. Both get the captured index, the dialog and the
 * click arguments.
 */
public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    // 0: form card, otherwise quiz card.
    public final int type;
    /**
     * Captured when the dialog is built, separate from the clicked position i.
     */
    public final int index;
    public final AlertDialog dialog;
    public final AppCompatActivity activity;

    /**
     * The activity's runtime class must match i2: FormQuestionCard for 0, QuizQuestionCard
     * otherwise. If it does not, the cast in onItemClick throws ClassCastException.
     */
    public DialogItemClickListener(AppCompatActivity appCompatActivity, int i, AlertDialog alertDialog, int i2) {
        this.type = i2;
        this.activity = appCompatActivity;
        this.index = i;
        this.dialog = alertDialog;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int listenerType = this.type;
        int itemIndex = this.index;
        AlertDialog alertDialog = this.dialog;
        AppCompatActivity appCompatActivity = this.activity;
        switch (listenerType) {
            default:
                QuizQuestionCard.onDialogItemClick((QuizQuestionCard) appCompatActivity, itemIndex, alertDialog, adapterView, view, i, j);
                return;
            case 0:
                FormQuestionCard.onQuestionTypeSelected$lambda$2((FormQuestionCard) appCompatActivity, itemIndex, alertDialog, adapterView, view, i, j);
                return;
        }
    }
}
