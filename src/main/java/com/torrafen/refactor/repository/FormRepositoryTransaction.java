/*
 * Binds a FormRepository to one of two notification removals, so the removal can run later when
 * the function is invoked with a MutableRealm.
 */
package com.torrafen.refactor.repository;

import io.realm.kotlin.MutableRealm;

import kotlin.jvm.functions.Function1;

public final class FormRepositoryTransaction implements Function1 {
    // Selects the write that invoke runs.
    public final int kind;

    public final FormRepository repository;

    public FormRepositoryTransaction(FormRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 clears all notifications; any other kind, including negatives, takes the form-id
        // removal.
        switch (this.kind) {
            case 0: return FormRepository.removeAllNotifications(this.repository, (MutableRealm) obj);
            default: return FormRepository.removeNotificationsWithFormId(this.repository, (MutableRealm) obj);
        }
    }
}
