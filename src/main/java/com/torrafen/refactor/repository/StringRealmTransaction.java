/*
 * Wraps a single String for one of three removals or storage clears, which run when invoke
 * receives a MutableRealm.
 */
package com.torrafen.refactor.repository;

import io.realm.kotlin.MutableRealm;

import kotlin.jvm.functions.Function1;

public final class StringRealmTransaction implements Function1 {
    // Selects the write that invoke runs.
    public final int kind;

    public final String text;

    public StringRealmTransaction(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 target forms; 2 and any unlisted value clear quiz storage by id.
        switch (this.kind) {
            case 0: return FormRepository.removeFormById(this.text, (MutableRealm) obj);
            case 1: return FormRepository.clearStorageForForm(this.text, (MutableRealm) obj);
            default: return QuizRepository.clearStorageByQuizIdInRealm(this.text, (MutableRealm) obj);
        }
    }
}
