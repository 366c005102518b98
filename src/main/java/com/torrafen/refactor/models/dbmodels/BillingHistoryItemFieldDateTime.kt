/*
 * Singleton mutable property reference to BillingHistoryItem.dateTime, letting code that holds
 * only the reference read or write that field on any item.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object BillingHistoryItemFieldDateTime : MutablePropertyReference1Impl(
    BillingHistoryItem::class.java, "dateTime", "getDateTime()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as BillingHistoryItem).dateTime
    override fun set(receiver: Any?, value: Any?) { (receiver as BillingHistoryItem).dateTime = value as String? }
}
