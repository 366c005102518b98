/*
 * Reads and writes Questions.termsAndConditions through a reference whose descriptor names a
 * getter returning java.lang.String; null is accepted.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TermsAndConditionsProperty : MutablePropertyReference1Impl(
    Questions::class.java,
    "termsAndConditions",
    "getTermsAndConditions()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Questions).termsAndConditions

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Questions).termsAndConditions = value as String?
    }
}
