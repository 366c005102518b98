/*
 * Mutable property reference to the WelcomeScreen object of a QuizDraft; set replaces it,
 * accepting null, and throws ClassCastException for any other type.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object QuizDraftWelcomeScreenField : MutablePropertyReference1Impl(QuizDraft::class.java, "welcomeScreen", "getWelcomeScreen()Lcom/torrafen/refactor/models/dbmodels/WelcomeScreen;", 0) {
    override fun get(target: Any?): Any? {
        return (target as QuizDraft).welcomeScreen
    }

    override fun set(target: Any?, value: Any?) {
        (target as QuizDraft).welcomeScreen = value as WelcomeScreen?
    }
}
