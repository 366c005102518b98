/*
 * Reads and writes Questions.endLabel through a property reference; set accepts null, and any
 * other receiver type fails the cast.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object EndLabelProperty : MutablePropertyReference1Impl(
    Questions::class.java,
    "endLabel",
    "getEndLabel()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Questions).endLabel

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Questions).endLabel = value as String?
    }
}
