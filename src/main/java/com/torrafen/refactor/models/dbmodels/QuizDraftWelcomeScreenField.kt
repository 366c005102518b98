package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.r_2

internal object QuizDraftWelcomeScreenField : r_2(QuizDraft::class.java, "welcomeScreen", "getWelcomeScreen()Lcom/torrafen/refactor/models/dbmodels/WelcomeScreen;", 0) {
    override fun get(target: Any?): Any? {
        return (target as QuizDraft).welcomeScreen
    }

    /**
     * Assigns the WelcomeScreen reference as given; null is accepted, and other types throw
     * ClassCastException.
     */
    override fun set(target: Any?, value: Any?) {
        (target as QuizDraft).welcomeScreen = value as WelcomeScreen?
    }
}
