/*
 * Binds a list and a String to a favourites write for forms or quizzes, which runs later against
 * the MutableRealm passed to invoke.
 */
package com.torrafen.refactor.repository;

import io.realm.kotlin.MutableRealm;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class StringListRealmTransaction implements Function1 {
    // Selects the write that invoke runs.
    public final int kind;

    public final ArrayList items;

    public final String text;

    /**
     * Kind comes first here, while the other multi-argument transaction classes take it later, so
     * argument order cannot be copied from them.
     */
    public StringListRealmTransaction(int kind, String text, ArrayList items) {
        this.kind = kind;
        this.items = items;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: return FormRepository.writeFormFavourites(this.items, this.text, (MutableRealm) obj);
            default: return QuizRepository.updateFavouriteInRealm(this.items, this.text, (MutableRealm) obj);
        }
    }
}
