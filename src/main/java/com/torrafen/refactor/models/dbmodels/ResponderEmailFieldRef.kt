/*
 * Mutable property reference for the nullable String responderEmail of an Answer.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ResponderEmailFieldRef : MutablePropertyReference1Impl(
    Answer::class.java,
    "responderEmail",
    "getResponderEmail()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Answer).responderEmail

    /**
     * Null is accepted; a non-String value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Answer).responderEmail = value as String?
    }
}
