/*
 * Singleton mutable property reference over the nullable Boolean isEvaluating of Results, whose
 * getter signature uses the is prefix instead of get.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress("ClassName")
internal object ResultsEvaluatingReference : MutablePropertyReference1Impl(Results::class.java, "isEvaluating", "isEvaluating()Ljava/lang/Boolean;",0) {
    /**
     * Both accessors cast the receiver to Results, so any other object throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as Results).isEvaluating
    }
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Results).isEvaluating = value as Boolean?
    }
}
