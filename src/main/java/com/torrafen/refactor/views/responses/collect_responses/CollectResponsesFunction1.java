/*
 * Adapts two CollectResponses observers to Kotlin's Function1, so one class can receive either a
 * Form or a Boolean and return the handler's result.
 */
package com.torrafen.refactor.views.responses.collect_responses;

import com.torrafen.refactor.models.dbmodels.Form;

import kotlin.jvm.functions.Function1;

// Dispatches an observed value to the CollectResponses handler selected by classId.
public final class CollectResponsesFunction1 implements Function1 {
    public final int classId;
    public final CollectResponses responses;

    public CollectResponsesFunction1(CollectResponses responses, int classId) {
        this.classId = classId;
        this.responses = responses;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast follows the selector: 0 expects a Form and any other value a Boolean. A value
        // of the wrong type throws ClassCastException, while null passes either cast and reaches
        // the handler.
        switch (this.classId) {
            case 0:
                return CollectResponses.onFormChanged(this.responses, (Form) obj);
            default:
                return CollectResponses.onLoadingChanged(this.responses, (Boolean) obj);
        }
    }
}
