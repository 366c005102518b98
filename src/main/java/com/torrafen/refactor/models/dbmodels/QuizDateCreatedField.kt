/*
 * Exposes Quiz.dateCreated as a Kotlin mutable property reference whose get and set each cast the
 * untyped receiver to Quiz.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

// 'dateCreated': gets or sets dateCreated through getDateCreated()Ljava/lang/String;
internal object QuizDateCreatedField: MutablePropertyReference1Impl(Quiz::class.java, "dateCreated", "getDateCreated()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): String = (receiver as Quiz).dateCreated

    /**
     * Only a non-null String passes here; null fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).dateCreated = value as String
    }
}
