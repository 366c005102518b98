/*
 * Kotlin one-argument callback that passes a value, together with the captured AnswersList, to one
 * of four static AnswersList handlers chosen by a fixed index.
 */
package com.torrafen.refactor.views.answers.fragments;

import com.torrafen.refactor.common.Resource;
import com.torrafen.refactor.models.dbmodels.Quiz;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AnswersListCallback implements Function1 {
    public final AnswersList answersList;
    public final int actionIndex;

    public AnswersListCallback(AnswersList list,int actionIndex) {
        this.actionIndex = actionIndex;
        this.answersList = list;
    }

    @Override
    public Object invoke(Object o) {
        // The argument is cast to the type the chosen handler takes: a List for 0, a Quiz for 2,
        // and a Resource for 1 and every other index. A value of another type throws
        // ClassCastException. The handler's return value is returned unchanged.
        switch (actionIndex) {
            case 0 -> {
                return AnswersList.onAnswersListChanged(answersList,(List) (o));
            }

            case 1 -> {
                return AnswersList.onServerResponseChanged(answersList,(Resource) (o));
            }

            case 2 -> {
                return AnswersList.onQuizLoaded(answersList,(Quiz) (o));
            }

            default -> {
                return AnswersList.onLoadingStateChanged(answersList,(Resource)(o));
            }
        }
    }
}
