/*
 * Reads and writes SubAnswers.choice through a mutable property reference with untyped arguments.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object ChoiceProperty : MutablePropertyReference1Impl(
    SubAnswers::class.java,
    "choice",
    "getChoice()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as SubAnswers).choice
    /**
     * A receiver that is not a SubAnswers, or a value that is neither null nor a String, fails the
     * cast with ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as SubAnswers).choice = value as String?
    }
}
