/*
 * Exposes Quiz.lastEditedBy as a Kotlin mutable property reference whose get and set each cast the
 * untyped receiver to Quiz.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

// 'lastEditedBy': gets or sets lastEditedBy through getLastEditedBy()Ljava/lang/String;
internal object QuizLastEditedByField: MutablePropertyReference1Impl(Quiz::class.java, "lastEditedBy", "getLastEditedBy()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): String? = (receiver as Quiz).lastEditedBy

    /**
     * Null is accepted and stored; any non-String value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).lastEditedBy = value as String?
    }
}
