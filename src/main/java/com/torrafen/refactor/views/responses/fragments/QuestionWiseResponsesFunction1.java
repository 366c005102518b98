/*
 * Adapts two QuestionWiseResponses observers to Kotlin's Function1, so one class can receive
 * either a List or a Boolean and return the handler's result.
 */
package com.torrafen.refactor.views.responses.fragments;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Dispatches an observed value to the QuestionWiseResponses handler selected by classId.
public final class QuestionWiseResponsesFunction1 implements Function1 {
    public final int classId;
    public final QuestionWiseResponses responses;

    public QuestionWiseResponsesFunction1(QuestionWiseResponses responses, int classId) {
        this.classId = classId;
        this.responses = responses;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // 0 casts the argument to List and every other value casts it to Boolean; a value of the
        // other type throws ClassCastException.
        switch (this.classId) {
            case 0:
                return QuestionWiseResponses.onResponsesChanged(this.responses, (List) obj);
            default:
                return QuestionWiseResponses.onLoadingChanged(this.responses, (Boolean) obj);
        }
    }
}
