/*
 * Adapts one ActivityResultCallback onto one of four static FormQuestionCard handlers, chosen by
 * the int fixed at construction, so a single class can serve several result launchers. Each call
 * passes the stored card plus the result, cast to the type that handler takes.
 */
package com.torrafen.refactor.views.builder.formBuilder.questionCard;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultListener implements ActivityResultCallback {
    // Selects which result handler runs; the last one receives a Boolean result.
    public final int type;
    public final FormQuestionCard card;

    public ActivityResultListener(FormQuestionCard formQuestionCard, int i) {
        this.type = i;
        this.card = formQuestionCard;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.type;
        FormQuestionCard formQuestionCard = this.card;
        switch (i) {
            case 0:
                // Cases 0 to 2 cast the result to ActivityResult, so a launcher delivering any
                // other type throws ClassCastException here.
                FormQuestionCard.onContentResult$lambda$53(formQuestionCard, (ActivityResult) obj);
                return;
            case 1:
                FormQuestionCard.onImageResult$lambda$52(formQuestionCard, (ActivityResult) obj);
                return;
            case 2:
                FormQuestionCard.onLogicJumpResult$lambda$22(formQuestionCard, (ActivityResult) obj);
                return;
            default:
                // Every type other than 0, 1 or 2 lands here and unboxes the result as a Boolean.
                // A null result throws NullPointerException and a non-Boolean result throws
                // ClassCastException.
                FormQuestionCard.onPictureTaken$lambda$42(formQuestionCard, ((Boolean) obj).booleanValue());
                return;
        }
    }
}
