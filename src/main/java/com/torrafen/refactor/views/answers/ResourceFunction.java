/*
 * Kotlin one-argument function that casts its argument to Resource and returns the result of one
 * of four AnswersActivity handlers picked by kind: quiz response for 0, download for 1, evaluation
 * check for 2, publish result for any other value. The handler's return value is passed back
 * unchanged as the function's result.
 */
package com.torrafen.refactor.views.answers;

import com.torrafen.refactor.common.Resource;

import kotlin.jvm.functions.Function1;

public final class ResourceFunction implements Function1 {
    // Selects which resource handler this function forwards to.
    public final int kind;
    public final AnswersActivity activity;

    public ResourceFunction(AnswersActivity answersActivity, int i) {
        this.kind = i;
        this.activity = answersActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AnswersActivity.handleQuizResponse(this.activity, (Resource) obj);
            case 1:
                return AnswersActivity.handleDownloadResponse(this.activity, (Resource) obj);
            case 2:
                return AnswersActivity.handleEvaluationCheck(this.activity, (Resource) obj);
            default:
                return AnswersActivity.handlePublishResult(this.activity, (Resource) obj);
        }
    }
}
