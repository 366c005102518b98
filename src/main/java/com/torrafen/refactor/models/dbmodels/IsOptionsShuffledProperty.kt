/*
 * Reads and writes Questions.isOptionsShuffled by reference; the getter is named after the
 * property itself, and the value is a nullable boxed Boolean.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object IsOptionsShuffledProperty : MutablePropertyReference1Impl(
    Questions::class.java,
    "isOptionsShuffled",
    "isOptionsShuffled()Ljava/lang/Boolean;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Questions).isOptionsShuffled

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Questions).isOptionsShuffled = value as Boolean?
    }
}
