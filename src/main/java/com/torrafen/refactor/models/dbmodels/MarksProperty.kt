/*
 * Reads and writes SubAnswers.marks through a mutable property reference with untyped arguments.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object MarksProperty : MutablePropertyReference1Impl(
    SubAnswers::class.java,
    "marks",
    "getMarks()Ljava/lang/Long;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as SubAnswers).marks
    /**
     * Only a Long or null is accepted, so an Int such as 3 fails the cast with ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as SubAnswers).marks = value as Long?
    }
}
