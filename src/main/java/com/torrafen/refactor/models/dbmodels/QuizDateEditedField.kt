/*
 * Exposes Quiz.dateEdited as a Kotlin mutable property reference whose get and set each cast the
 * untyped receiver to Quiz.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

// 'dateEdited': gets or sets dateEdited through getDateEdited()Ljava/lang/String;
internal object QuizDateEditedField: MutablePropertyReference1Impl(Quiz::class.java, "dateEdited", "getDateEdited()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): String = (receiver as Quiz).dateEdited

    /**
     * Only a non-null String passes here; null fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).dateEdited = value as String
    }
}
