/*
 * Exposes Quiz.uniqueFormId as a Kotlin mutable property reference whose get and set each cast the
 * untyped receiver to Quiz.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

// 'uniqueFormId': gets or sets uniqueFormId through getUniqueFormId()Ljava/lang/String;
internal object QuizUniqueFormIdField: MutablePropertyReference1Impl(Quiz::class.java, "uniqueFormId", "getUniqueFormId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): String = (receiver as Quiz).uniqueFormId

    /**
     * Only a non-null String passes here; null fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).uniqueFormId = value as String
    }
}
