/*
 * Kotlin one-argument callback that passes a value, together with the captured IndividualAnswer,
 * to one of five static IndividualAnswer handlers chosen by a fixed index, and returns that
 * handler's result.
 */
package com.torrafen.refactor.views.answers.fragments;

import com.torrafen.refactor.common.Resource;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndividualAnswerCallback implements Function1 {
    public final IndividualAnswer answer;
    public final int actionIndex;

    public IndividualAnswerCallback(IndividualAnswer answer,int actionIndex) {
        this.actionIndex = actionIndex;
        this.answer = answer;
    }

    @Override
    public Object invoke(Object o) {
        // Indexes 0 and 3 cast the value to List, while 1, 2 and every other index cast it to
        // Resource. A value of another type throws ClassCastException, but null passes every cast
        // and reaches the handler.
        switch (actionIndex) {
            case 0 -> {
                return IndividualAnswer.onAnswersListChanged(answer,(List)(o));
            }

            case 1 -> {
                return IndividualAnswer.onAnswerResponseChanged(answer,(Resource)(o));
            }

            case 2 -> {
                return IndividualAnswer.onActionResponseChanged(answer,(Resource)(o));
            }

            case 3 -> {
                return IndividualAnswer.onQuestionsListChanged(answer,(List)(o));
            }

            default -> {
                return IndividualAnswer.onLoadingStateChanged(answer,(Resource)(o));
            }
        }
    }
}
