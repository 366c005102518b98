/*
 * Exposes Quiz.isQuizzoryV2 as a Kotlin mutable property reference whose get and set each cast the
 * untyped receiver to Quiz.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

// 'isQuizzoryV2': gets or sets isQuizzoryV2 through isQuizzoryV2()Ljava/lang/Boolean;
internal object QuizQuizzoryV2Field: MutablePropertyReference1Impl(Quiz::class.java, "isQuizzoryV2", "isQuizzoryV2()Ljava/lang/Boolean;", 0) {
    override fun get(receiver: Any?): Boolean? = (receiver as Quiz).isQuizzoryV2

    /**
     * Null is accepted and stored; anything but a Boolean fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).isQuizzoryV2 = value as Boolean?
    }
}
