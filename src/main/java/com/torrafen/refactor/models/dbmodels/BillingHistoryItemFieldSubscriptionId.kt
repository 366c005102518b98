/*
 * Singleton reference that reads and writes BillingHistoryItem.subscriptionId through the untyped
 * get and set pair, casting the receiver first; a null receiver fails that cast and throws.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object BillingHistoryItemFieldSubscriptionId : MutablePropertyReference1Impl(
    BillingHistoryItem::class.java, "subscriptionId", "getSubscriptionId()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as BillingHistoryItem).subscriptionId
    override fun set(receiver: Any?, value: Any?) { (receiver as BillingHistoryItem).subscriptionId = value as String? }
}
