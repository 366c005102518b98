/*
 * Carries an ArrayList into one of eight form or quiz writes chosen by kind, and runs that write
 * against the MutableRealm passed to invoke.
 */
package com.torrafen.refactor.repository;

import io.realm.kotlin.MutableRealm;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ListRealmTransaction implements Function1 {
    // Selects the write that invoke runs.
    public final int kind;

    /**
     * The list is held by reference and read only when invoke runs, so changes made to it after
     * construction show up in the write.
     */
    public final ArrayList items;

    public ListRealmTransaction(ArrayList items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 3 go to FormRepository and 4 to 6 go to QuizRepository; 7 and any unlisted
        // value reach the default quiz deletion.
        switch (this.kind) {
            case 0: return FormRepository.writeAllForms(this.items, (MutableRealm) obj);
            case 1: return FormRepository.clearStorageForForms(this.items, (MutableRealm) obj);
            case 2: return FormRepository.removeForms(this.items, (MutableRealm) obj);
            case 3: return FormRepository.removeSharedFormsByIds(this.items, (MutableRealm) obj);
            case 4: return QuizRepository.deleteSharedQuizzesInRealm(this.items, (MutableRealm) obj);
            case 5: return QuizRepository.saveAllQuizzesInRealm(this.items, (MutableRealm) obj);
            case 6: return QuizRepository.clearStorageInRealm(this.items, (MutableRealm) obj);
            default: return QuizRepository.deleteQuizzesInRealm(this.items, (MutableRealm) obj);
        }
    }
}
