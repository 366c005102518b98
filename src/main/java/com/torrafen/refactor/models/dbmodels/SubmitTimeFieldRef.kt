/*
 * Mutable property reference for the nullable String submitTime field of an Answer.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SubmitTimeFieldRef : MutablePropertyReference1Impl(
    Answer::class.java,
    "submitTime",
    "getSubmitTime()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Answer).submitTime

    /**
     * The time is held as a String, so any format is stored as given.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Answer).submitTime = value as String?
    }
}
