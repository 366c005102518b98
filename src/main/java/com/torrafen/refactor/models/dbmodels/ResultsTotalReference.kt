/*
 * Singleton mutable property reference that reads and writes the nullable Double total of a
 * Results receiver.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress("ClassName")
internal object ResultsTotalReference : MutablePropertyReference1Impl(Results::class.java, "total", "getTotal()Ljava/lang/Double;",0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Results).total
    }
    /**
     * Null is allowed; any other type than Double throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Results).total = value as Double?
    }
}
