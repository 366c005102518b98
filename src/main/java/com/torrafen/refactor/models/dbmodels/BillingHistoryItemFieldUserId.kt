/*
 * Exposes BillingHistoryItem.userId through a reusable mutable property reference, with get
 * returning the raw value and set writing a String or null.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object BillingHistoryItemFieldUserId : MutablePropertyReference1Impl(
    BillingHistoryItem::class.java, "userId", "getUserId()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as BillingHistoryItem).userId
    override fun set(receiver: Any?, value: Any?) { (receiver as BillingHistoryItem).userId = value as String? }
}
