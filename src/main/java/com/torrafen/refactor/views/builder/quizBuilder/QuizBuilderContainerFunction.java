/*
 * Callback that passes a Resource to one of two QuizBuilderContainer handlers, chosen by the
 * construction id, and returns the handler's result. Id 0 selects the first handler and every
 * other id the second.
 */
package com.torrafen.refactor.views.builder.quizBuilder;

import com.torrafen.refactor.common.Resource;

import kotlin.jvm.functions.Function1;

public final class QuizBuilderContainerFunction implements Function1 {
    public final int id;
    public final QuizBuilderContainer container;

    public QuizBuilderContainerFunction(QuizBuilderContainer quizBuilderContainer, int i) {
        this.id = i;
        this.container = quizBuilderContainer;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                // The argument is cast to Resource, so any other type throws ClassCastException.
                return QuizBuilderContainer.onFirstResourceChanged(this.container, (Resource) obj);
            default:
                return QuizBuilderContainer.onSecondResourceChanged(this.container, (Resource) obj);
        }
    }
}
