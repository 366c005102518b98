/*
 * Reads and writes Questions.centerLabel by reference; the descriptor names a getter returning
 * java.lang.String, and any receiver other than Questions fails the cast.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CenterLabelProperty : MutablePropertyReference1Impl(
    Questions::class.java,
    "centerLabel",
    "getCenterLabel()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Questions).centerLabel

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Questions).centerLabel = value as String?
    }
}
