/*
 * Pairs a String with an int for one of four count writes on forms or quizzes, which are applied
 * later to the MutableRealm passed to invoke.
 */
package com.torrafen.refactor.repository;

import io.realm.kotlin.MutableRealm;

import kotlin.jvm.functions.Function1;

public final class StringIntRealmTransaction implements Function1 {
    // Selects the write that invoke runs.
    public final int kind;

    public final String text;

    /**
     * Passed unchanged to whichever method kind selects; no range check is made here, so zero or
     * negative values reach it as given.
     */
    public final int count;

    public StringIntRealmTransaction(String text, int count, int kind) {
        this.kind = kind;
        this.text = text;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: return FormRepository.writeResponseCount(this.text, this.count, (MutableRealm) obj);
            case 1: return FormRepository.decrementResponseCount(this.text, this.count, (MutableRealm) obj);
            case 2: return QuizRepository.updateResponseCountInRealm(this.text, this.count, (MutableRealm) obj);
            default: return QuizRepository.updateAnswerCountInRealm(this.text, this.count, (MutableRealm) obj);
        }
    }
}
