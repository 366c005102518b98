/*
 * Kotlin one-argument callback that passes a value, together with the captured
 * SearchAndFilterAnswers, to one of two static handlers and returns the handler's result.
 */
package com.torrafen.refactor.views.answers.fragments;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SearchAndFilterAnswersCallback implements Function1 {
    public final SearchAndFilterAnswers answers;
    public final int actionIndex;

    public SearchAndFilterAnswersCallback(SearchAndFilterAnswers answers,int actionIndex) {
        this.actionIndex = actionIndex;
        this.answers = answers;
    }

    @Override
    public Object invoke(Object o) {
        // Index 0 casts the value to List. Every other index casts it to Boolean, so a non-Boolean
        // value there throws ClassCastException.
        switch (actionIndex) {
            case 0 -> {
                return SearchAndFilterAnswers.onAnswersListSearchedChanged(answers,(List) (o));
            }

            default -> {
                return SearchAndFilterAnswers.onLoadingChanged(answers,(Boolean)(o));
            }
        }
    }
}
