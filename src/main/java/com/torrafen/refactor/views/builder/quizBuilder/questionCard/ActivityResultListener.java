/*
 * Routes an activity result to one of three static handlers on QuizQuestionCard, choosing the
 * handler by the id fixed at construction, so one class can serve several result callbacks.
 */
package com.torrafen.refactor.views.builder.quizBuilder.questionCard;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultListener implements ActivityResultCallback {
    // Selects which handler of the card receives the result.
    public final int id;
    public final QuizQuestionCard card;

    public ActivityResultListener(QuizQuestionCard quizQuestionCard, int id) {
        this.id = id;
        this.card = quizQuestionCard;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Id 0 and any id other than 1 cast the result to ActivityResult. Id 1 casts it to Boolean
        // and unboxes it, so a null or differently typed result on that path throws.
        switch (this.id) {
            case 0:
                QuizQuestionCard.onLauncherResult0(this.card, (ActivityResult) obj);
                return;
            case 1:
                QuizQuestionCard.onLauncherResult1(this.card, ((Boolean) obj).booleanValue());
                return;
            default:
                QuizQuestionCard.onLauncherResult2(this.card, (ActivityResult) obj);
                return;
        }
    }
}
