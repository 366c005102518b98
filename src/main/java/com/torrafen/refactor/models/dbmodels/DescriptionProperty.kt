/*
 * Property reference for Questions.description, typed by a getter descriptor returning
 * java.lang.String, so set accepts a String or null.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object DescriptionProperty : MutablePropertyReference1Impl(
    Questions::class.java,
    "description",
    "getDescription()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Questions).description

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Questions).description = value as String?
    }
}
