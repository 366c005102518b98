/*
 * Exposes Questions.id as a mutable reference; set takes a String or null, and the receiver must
 * be Questions.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object IdProperty : MutablePropertyReference1Impl(
    Questions::class.java,
    "id",
    "getId()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Questions).id

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Questions).id = value as String?
    }
}
