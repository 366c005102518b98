/*
 * Mutable property reference for the nullable Long storageUsed field of an Answer.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StorageUsedFieldRef : MutablePropertyReference1Impl(
    Answer::class.java,
    "storageUsed",
    "getStorageUsed()Ljava/lang/Long;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Answer).storageUsed

    /**
     * Null is accepted; a non-Long value, such as a boxed Int, fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Answer).storageUsed = value as Long?
    }
}
