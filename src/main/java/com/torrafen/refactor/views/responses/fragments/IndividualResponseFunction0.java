/*
 * Exposes four parameterless IndividualResponse providers as Kotlin Function0 objects, so a
 * fragment method can be passed as a lambda. invoke returns the provider's result unchanged.
 */
package com.torrafen.refactor.views.responses.fragments;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the IndividualResponse value providers selected by classId.
public final class IndividualResponseFunction0 implements Function0 {
    public final int classId;
    public final IndividualResponse response;

    public IndividualResponseFunction0(IndividualResponse response, int classId) {
        this.classId = classId;
        this.response = response;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0, 1 and 2 select the first three providers; any other value, such as 3 or -1, selects
        // the fourth.
        switch (this.classId) {
            case 0:
                return IndividualResponse.provideFirstValue(this.response);
            case 1:
                return IndividualResponse.provideSecondValue(this.response);
            case 2:
                return IndividualResponse.provideThirdValue(this.response);
            default:
                return IndividualResponse.provideFourthValue(this.response);
        }
    }
}
