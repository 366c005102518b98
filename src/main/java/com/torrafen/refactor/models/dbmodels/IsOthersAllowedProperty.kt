/*
 * Gives get and set access to Questions.isOthersAllowed, a nullable Boolean whose getter keeps the
 * property's "is" name in the descriptor.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object IsOthersAllowedProperty : MutablePropertyReference1Impl(
    Questions::class.java,
    "isOthersAllowed",
    "isOthersAllowed()Ljava/lang/Boolean;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Questions).isOthersAllowed

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Questions).isOthersAllowed = value as Boolean?
    }
}
