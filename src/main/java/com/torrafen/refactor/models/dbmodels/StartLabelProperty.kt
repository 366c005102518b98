/*
 * Exposes Questions.startLabel as a mutable reference to a nullable String; the receiver is always
 * cast to Questions.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StartLabelProperty : MutablePropertyReference1Impl(
    Questions::class.java,
    "startLabel",
    "getStartLabel()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Questions).startLabel

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Questions).startLabel = value as String?
    }
}
