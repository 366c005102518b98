/*
 * Carries a String and a RealmList into a collaborator write for forms or quizzes, which is
 * performed when invoke receives a MutableRealm.
 */
package com.torrafen.refactor.repository;

import io.realm.kotlin.MutableRealm;
import io.realm.kotlin.types.RealmList;

import kotlin.jvm.functions.Function1;

public final class StringRealmListTransaction implements Function1 {
    // Selects the write that invoke runs.
    public final int kind;

    public final String text;

    public final RealmList list;

    public StringRealmListTransaction(String text, RealmList list, int kind) {
        this.kind = kind;
        this.text = text;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 writes form collaborators; every other value, not just 1, updates quiz
        // collaborators.
        switch (this.kind) {
            case 0: return FormRepository.writeFormCollaborators(this.text, this.list, (MutableRealm) obj);
            default: return QuizRepository.updateCollaboratorsInRealm(this.text, this.list, (MutableRealm) obj);
        }
    }
}
