package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property handle for Questions.type and SubAnswers.type. The signature must match getType() returning String.
 */
internal object TypeProperty : MutablePropertyReference1Impl(
    Questions::class.java,
    "type",
    "getType()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = if (receiver is SubAnswers) receiver.type else (receiver as Questions).type

    /**
     * Null is accepted. Other non-String values throw ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        if (receiver is SubAnswers) receiver.type = value as String? else (receiver as Questions).type = value as String?
    }
}
