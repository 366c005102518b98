/*
 * Reads and writes SubAnswers.text through a mutable property reference with untyped arguments.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object TextProperty : MutablePropertyReference1Impl(
    SubAnswers::class.java,
    "text",
    "getText()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as SubAnswers).text
    /**
     * A receiver that is not a SubAnswers, or a value that is neither null nor a String, fails the
     * cast with ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as SubAnswers).text = value as String?
    }
}
