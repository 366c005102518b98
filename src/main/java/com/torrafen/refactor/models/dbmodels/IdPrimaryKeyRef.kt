/*
 * Mutable property reference for the id String of an Answer, with the same name and getter
 * signature as IdFieldRef.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object IdPrimaryKeyRef : MutablePropertyReference1Impl(
    Answer::class.java,
    "id",
    "getId()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Answer).id

    /**
     * A null value fails the non-null String cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Answer).id = value as String
    }
}
