/*
 * Wraps one of two FormRepository removals as a Kotlin one-argument function. It carries the items
 * and the repository so the write can run later against the MutableRealm it is invoked with.
 */
package com.torrafen.refactor.repository;

import io.realm.kotlin.MutableRealm;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FormRealmTransaction implements Function1 {
    // Selects the write that invoke runs.
    public final int kind;

    public final List items;

    public final FormRepository repository;

    public FormRealmTransaction(List items, FormRepository repository, int kind) {
        this.kind = kind;
        this.items = items;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: return FormRepository.removeResponsesByIds(this.items, this.repository, (MutableRealm) obj);
            // Every kind other than 0 removes notifications, not just kind 1.
            default: return FormRepository.removeNotificationsByIds(this.items, this.repository, (MutableRealm) obj);
        }
    }
}
