/*
 * Property reference for Questions.isRequired; set takes a Boolean or null, and the receiver is
 * always cast to Questions.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object IsRequiredProperty : MutablePropertyReference1Impl(
    Questions::class.java,
    "isRequired",
    "isRequired()Ljava/lang/Boolean;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Questions).isRequired

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Questions).isRequired = value as Boolean?
    }
}
