/*
 * Wraps two parameterless value providers on CollectResponses in Kotlin's Function0, so either can
 * be passed where a lambda is expected. invoke returns the chosen provider's result unchanged.
 */
package com.torrafen.refactor.views.responses.collect_responses;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the CollectResponses value providers selected by classId.
public final class CollectResponsesFunction0 implements Function0 {
    public final int classId;
    public final CollectResponses responses;

    public CollectResponsesFunction0(CollectResponses responses, int classId) {
        this.classId = classId;
        this.responses = responses;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any classId other than 0, such as 1 or -1, reaches the second provider.
        switch (this.classId) {
            case 0:
                return CollectResponses.provideFirstValue(this.responses);
            default:
                return CollectResponses.provideSecondValue(this.responses);
        }
    }
}
