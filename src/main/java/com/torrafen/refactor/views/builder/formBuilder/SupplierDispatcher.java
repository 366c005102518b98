/*
 * Supplies a value with no argument, choosing the source by the selector fixed at construction, so
 * one Function0 class can stand for fourteen different suppliers. The result is returned as
 * Object, so callers must cast it to the type their selector produces.
 */
package com.torrafen.refactor.views.builder.formBuilder;

import com.torrafen.refactor.views.builder.formBuilder.questionCard.FormQuestionCard;
import com.torrafen.refactor.views.builder.quizBuilder.questionCard.QuizQuestionCard;

import io.realm.kotlin.internal.RealmUUIDImpl;
import io.realm.kotlin.internal.interop.RealmInteropKt;

import kotlin.jvm.functions.Function0;

import q2.o_2;
import q2.s_2;
import q2.v_2;
import q2.x_2;

public final class SupplierDispatcher implements Function0 {
    public final int selector;

    public SupplierDispatcher(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 4 call static provideDefault or provideSecondaryDefault on
        // LogicJumpActivity, FormQuestionCard and QuizQuestionCard; 5 to 12 call outside library
        // members.
        switch (this.selector) {
            case 0:
                return LogicJumpActivity.provideDefault();
            case 1:
                return FormQuestionCard.provideDefault();
            case 2:
                return FormQuestionCard.provideSecondaryDefault();
            case 3:
                return QuizQuestionCard.provideDefault();
            case 4:
                return QuizQuestionCard.provideSecondaryDefault();
            case 5:
                return RealmUUIDImpl.a();
            case 6:
                return RealmInteropKt.b();
            case 7:
                return RealmInteropKt.a();
            case 8:
                return x_2.a.getDescriptor();
            case 9:
                return s_2.a.getDescriptor();
            case 10:
                return o_2.a.getDescriptor();
            case 11:
                return v_2.a.getDescriptor();
            case 12:
                return q2.e.a.getDescriptor();
            // Any selector outside 0 to 12, including negatives, lands here and returns s_2.a
            // itself, whereas selector 9 returns its descriptor.
            default:
                return s_2.a;
        }
    }
}
