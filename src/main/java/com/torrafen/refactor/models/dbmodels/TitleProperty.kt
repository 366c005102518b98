/*
 * Gives get and set access to Questions.title as a nullable String; a receiver of any other type
 * fails the cast.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TitleProperty : MutablePropertyReference1Impl(
    Questions::class.java,
    "title",
    "getTitle()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Questions).title

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Questions).title = value as String?
    }
}
