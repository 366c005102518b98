package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property handle for SubAnswers.type; set accepts only a String or null, and anything else fails
 * the cast.
 */
private object TypeProperty : MutablePropertyReference1Impl(
    SubAnswers::class.java,
    "type",
    "getType()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any): Any? = (receiver as SubAnswers).type
    override fun set(receiver: Any, value: Any?) {
        (receiver as SubAnswers).type = value as String?
    }
}
