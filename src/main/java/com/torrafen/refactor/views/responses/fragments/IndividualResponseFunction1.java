/*
 * Adapts three IndividualResponse observers to Kotlin's Function1, so one class can receive
 * Resource or List updates and return the handler's result.
 */
package com.torrafen.refactor.views.responses.fragments;

import com.torrafen.refactor.common.Resource;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Dispatches an observed value to the IndividualResponse handler selected by classId.
public final class IndividualResponseFunction1 implements Function1 {
    public final int classId;
    public final IndividualResponse response;

    public IndividualResponseFunction1(IndividualResponse response, int classId) {
        this.classId = classId;
        this.response = response;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // classId 1 casts the argument to List, while 0 and every other value cast it to Resource.
        // A wrong type throws ClassCastException, and null passes either cast.
        switch (this.classId) {
            case 0:
                return IndividualResponse.onFirstResourceChanged(this.response, (Resource) obj);
            case 1:
                return IndividualResponse.onListChanged(this.response, (List) obj);
            default:
                return IndividualResponse.onSecondResourceChanged(this.response, (Resource) obj);
        }
    }
}
