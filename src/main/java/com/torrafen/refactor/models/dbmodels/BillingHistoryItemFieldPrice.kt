/*
 * Gives generic code read and write access to BillingHistoryItem.price, which is held as a String;
 * set throws on any non-null value that is not a String.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object BillingHistoryItemFieldPrice : MutablePropertyReference1Impl(
    BillingHistoryItem::class.java, "price", "getPrice()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as BillingHistoryItem).price
    override fun set(receiver: Any?, value: Any?) { (receiver as BillingHistoryItem).price = value as String? }
}
