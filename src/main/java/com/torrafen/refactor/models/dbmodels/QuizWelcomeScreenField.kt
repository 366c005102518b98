/*
 * Exposes Quiz.welcomeScreen as a Kotlin mutable property reference, so code holding only an Any
 * receiver can read and write it after the cast to Quiz.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

// 'welcomeScreen': gets or sets welcomeScreen through getWelcomeScreen()Lcom/torrafen/refactor/models/dbmodels/WelcomeScreen;
internal object QuizWelcomeScreenField: MutablePropertyReference1Impl(Quiz::class.java, "welcomeScreen", "getWelcomeScreen()Lcom/torrafen/refactor/models/dbmodels/WelcomeScreen;", 0) {
    /**
     * A receiver that is not a Quiz fails the cast before the property is read.
     */
    override fun get(receiver: Any?): WelcomeScreen? = (receiver as Quiz).welcomeScreen

    /**
     * Null is accepted and stored; a value of any other class fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).welcomeScreen = value as WelcomeScreen?
    }
}
