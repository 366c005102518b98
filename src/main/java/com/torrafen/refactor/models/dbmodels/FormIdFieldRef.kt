/*
 * Mutable property reference that reads and writes the nullable String formId of an Answer.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object FormIdFieldRef : MutablePropertyReference1Impl(
    Answer::class.java,
    "formId",
    "getFormId()Ljava/lang/String;",
    0
) {
    /**
     * A receiver that is not an Answer fails the cast.
     */
    override fun get(receiver: Any?): Any? = (receiver as Answer).formId

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Answer).formId = value as String?
    }
}
