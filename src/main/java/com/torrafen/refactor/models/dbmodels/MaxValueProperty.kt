/*
 * Reads and writes Questions.maxValue; the nullable Int appears in the descriptor as
 * java.lang.Integer, and set accepts null.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MaxValueProperty : MutablePropertyReference1Impl(
    Questions::class.java,
    "maxValue",
    "getMaxValue()Ljava/lang/Integer;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Questions).maxValue

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Questions).maxValue = value as Int?
    }
}
