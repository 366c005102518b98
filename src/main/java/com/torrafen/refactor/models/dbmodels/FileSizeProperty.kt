/*
 * Reads and writes SubAnswers.fileSize through a mutable property reference with untyped
 * arguments.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object FileSizeProperty : MutablePropertyReference1Impl(
    SubAnswers::class.java,
    "fileSize",
    "getFileSize()Ljava/lang/Long;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as SubAnswers).fileSize
    /**
     * Only a Long or null is accepted, so an Int such as 5 fails the cast with ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as SubAnswers).fileSize = value as Long?
    }
}
