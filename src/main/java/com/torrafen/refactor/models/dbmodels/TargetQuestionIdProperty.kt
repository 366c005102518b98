/*
 * Property reference for Questions.targetQuestionId; set accepts a String or null, and a receiver
 * that is not Questions throws on the cast.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TargetQuestionIdProperty : MutablePropertyReference1Impl(
    Questions::class.java,
    "targetQuestionId",
    "getTargetQuestionId()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Questions).targetQuestionId

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Questions).targetQuestionId = value as String?
    }
}
