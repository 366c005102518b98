/*
 * Mutable property reference for the non-null String id of an Answer.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object IdFieldRef : MutablePropertyReference1Impl(
    Answer::class.java,
    "id",
    "getId()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Answer).id

    /**
     * The cast is to non-null String, so a null value fails it.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Answer).id = value as String
    }
}
