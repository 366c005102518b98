/*
 * Mutable property reference for the nullable Boolean isEvaluating field of an Answer.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * The getter signature keeps the is prefix, matching how Kotlin names getters for is-properties.
 */
internal object IsEvaluatingFieldRef : MutablePropertyReference1Impl(
    Answer::class.java,
    "isEvaluating",
    "isEvaluating()Ljava/lang/Boolean;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Answer).isEvaluating

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Answer).isEvaluating = value as Boolean?
    }
}
