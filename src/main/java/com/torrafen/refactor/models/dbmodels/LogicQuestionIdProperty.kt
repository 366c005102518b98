/*
 * Exposes Questions.logicQuestionId as a mutable reference holding a nullable String; a receiver
 * of any other type throws on the cast.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object LogicQuestionIdProperty : MutablePropertyReference1Impl(
    Questions::class.java,
    "logicQuestionId",
    "getLogicQuestionId()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Questions).logicQuestionId

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Questions).logicQuestionId = value as String?
    }
}
