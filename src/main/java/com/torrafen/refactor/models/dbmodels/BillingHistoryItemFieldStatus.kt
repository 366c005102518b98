/*
 * Mutable property reference for BillingHistoryItem.status; get returns the current value,
 * possibly null, and set accepts only null or a String.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object BillingHistoryItemFieldStatus : MutablePropertyReference1Impl(
    BillingHistoryItem::class.java, "status", "getStatus()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as BillingHistoryItem).status
    override fun set(receiver: Any?, value: Any?) { (receiver as BillingHistoryItem).status = value as String? }
}
