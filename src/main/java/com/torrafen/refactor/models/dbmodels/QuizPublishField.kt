/*
 * Exposes Quiz.isPublish as a Kotlin mutable property reference whose get and set each cast the
 * untyped receiver to Quiz.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

// 'isPublish': gets or sets isPublish through isPublish()Ljava/lang/Boolean;
internal object QuizPublishField: MutablePropertyReference1Impl(Quiz::class.java, "isPublish", "isPublish()Ljava/lang/Boolean;", 0) {
    override fun get(receiver: Any?): Boolean? = (receiver as Quiz).isPublish

    /**
     * Null is accepted; anything but a Boolean fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).isPublish = value as Boolean?
    }
}
