/*
 * Exposes Quiz.storageUsed as a Kotlin mutable property reference whose get and set each cast the
 * untyped receiver to Quiz.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

// 'storageUsed': gets or sets storageUsed through getStorageUsed()Ljava/lang/Long;
internal object QuizStorageUsedField: MutablePropertyReference1Impl(Quiz::class.java, "storageUsed", "getStorageUsed()Ljava/lang/Long;", 0) {
    override fun get(receiver: Any?): Long? = (receiver as Quiz).storageUsed

    /**
     * Only a boxed Long or null passes; an Int such as 5 fails, since Integer is not Long.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).storageUsed = value as Long?
    }
}
