/*
 * Wraps a FormQuestionCard call as a Kotlin Function0 so Kotlin code can hold it as a no-argument
 * function. Type 0 calls onQuestionUiSetupDone$lambda$61, any other value calls
 * invokeSectionUIElements$lambda$13, and invoke returns whatever that handler returns.
 */
package com.torrafen.refactor.views.builder.formBuilder.questionCard;

import kotlin.jvm.functions.Function0;

public final class CardValueSupplier implements Function0 {
    // Selects which card function invoke runs.
    public final int type;
    public final FormQuestionCard card;

    public CardValueSupplier(FormQuestionCard formQuestionCard, int i) {
        this.type = i;
        this.card = formQuestionCard;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        FormQuestionCard formQuestionCard = this.card;
        switch (i) {
            case 0:
                return FormQuestionCard.onQuestionUiSetupDone$lambda$61(formQuestionCard);
            default:
                return FormQuestionCard.invokeSectionUIElements$lambda$13(formQuestionCard);
        }
    }
}
