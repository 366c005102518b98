/*
 * Packs a value and a boolean for one of three status or marks writes, which run later against the
 * MutableRealm given to invoke.
 */
package com.torrafen.refactor.repository;

import com.torrafen.refactor.models.apiResponse.MarksRequest;

import io.realm.kotlin.MutableRealm;

import kotlin.jvm.functions.Function1;

public final class ObjectRealmTransaction implements Function1 {
    // Selects the write that invoke runs.
    public final int kind;

    /**
     * This must be a String for kinds 0 and 1 and a MarksRequest otherwise. A mismatch throws
     * ClassCastException only when invoke runs, not at construction.
     */
    public final Object value;

    public final boolean flag;

    public ObjectRealmTransaction(Object value, int kind, boolean flag) {
        this.kind = kind;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: return FormRepository.writeFormStatus((String) this.value, this.flag, (MutableRealm) obj);
            case 1: return QuizRepository.updateStatusInRealm((String) this.value, this.flag, (MutableRealm) obj);
            default: return QuizRepository.updateMarksInRealm((MarksRequest) this.value, this.flag, (MutableRealm) obj);
        }
    }
}
