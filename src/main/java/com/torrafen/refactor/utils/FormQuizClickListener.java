/*
 * Dialog click listener that carries either a Form or a Quiz, and the constructor used fixes both
 * the item type and the handler. The Form constructor sets kind 0 and the Quiz one sets kind 1, so
 * the cast of item in onClick always matches what was stored.
 */
package com.torrafen.refactor.utils;

import android.app.Activity;
import android.content.DialogInterface;

import com.torrafen.refactor.models.dbmodels.Form;
import com.torrafen.refactor.models.dbmodels.Quiz;

public final class FormQuizClickListener implements DialogInterface.OnClickListener {
    // 0 forwards to the form handler, 1 to the quiz handler.
    public final int kind;
    public final Activity activity;
    public final String text;
    public final boolean flag;
    public final Object item;

    public FormQuizClickListener(boolean z, Activity activity, String str, Form form) {
        this.kind = 0;
        this.flag = z;
        this.activity = activity;
        this.text = str;
        this.item = form;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.kind) {
            case 0:
                FormUtils.onFormDialogClick(this.flag, this.activity, this.text, (Form) this.item, dialog, i);
                return;
            default:
                // The quiz handler takes its arguments in a different order from the form handler,
                // with the flag after the item instead of first.
                QuizUtils.onQuizDialogClick(this.activity, this.text, (Quiz) this.item, this.flag, dialog, i);
                return;
        }
    }

    public FormQuizClickListener(Activity activity, String str, Quiz quiz, boolean z) {
        this.kind = 1;
        this.activity = activity;
        this.text = str;
        this.item = quiz;
        this.flag = z;
    }
}
