/*
 * Property reference for Questions.isLogicEnabled; the descriptor keeps the "is" getter name and
 * boxes the nullable Boolean as java.lang.Boolean.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object IsLogicEnabledProperty : MutablePropertyReference1Impl(
    Questions::class.java,
    "isLogicEnabled",
    "isLogicEnabled()Ljava/lang/Boolean;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Questions).isLogicEnabled

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Questions).isLogicEnabled = value as Boolean?
    }
}
