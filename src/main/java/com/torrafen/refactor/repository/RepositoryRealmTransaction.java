/*
 * Holds a List for one of nine draft, response, notification or answer writes across the draft,
 * form and quiz repositories. The write is chosen by kind and runs against the MutableRealm passed
 * to invoke.
 */
package com.torrafen.refactor.repository;

import io.realm.kotlin.MutableRealm;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RepositoryRealmTransaction implements Function1 {
    // Selects the write that invoke runs.
    public final int kind;

    public final List items;

    public RepositoryRealmTransaction(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 4 go to DraftRepository, 5 and 6 go to FormRepository, and 7 goes to
        // QuizRepository. Kind 8 and every unlisted value save answers, so an out-of-range kind
        // writes answers instead of failing.
        switch (this.kind) {
            case 0: return DraftRepository.deleteFormDraftsById(this.items, (MutableRealm) obj);
            case 1: return DraftRepository.copyFormDraftsToRealm(this.items, (MutableRealm) obj);
            case 2: return DraftRepository.deleteQuizzesById(this.items, (MutableRealm) obj);
            case 3: return DraftRepository.copyQuizDraftsToRealm(this.items, (MutableRealm) obj);
            case 4: return DraftRepository.deleteQuizDraftsById(this.items, (MutableRealm) obj);
            case 5: return FormRepository.writeResponses(this.items, (MutableRealm) obj);
            case 6: return FormRepository.writeAllNotifications(this.items, (MutableRealm) obj);
            case 7: return QuizRepository.saveNotificationsInRealm(this.items, (MutableRealm) obj);
            default: return QuizRepository.saveAnswersInRealm(this.items, (MutableRealm) obj);
        }
    }
}
