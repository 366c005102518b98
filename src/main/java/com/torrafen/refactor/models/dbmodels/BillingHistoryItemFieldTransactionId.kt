/*
 * Shared mutable reference to BillingHistoryItem.transactionId; both accessors cast the receiver
 * to BillingHistoryItem before touching the field, so passing another model type throws.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object BillingHistoryItemFieldTransactionId : MutablePropertyReference1Impl(
    BillingHistoryItem::class.java, "transactionId", "getTransactionId()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as BillingHistoryItem).transactionId
    override fun set(receiver: Any?, value: Any?) { (receiver as BillingHistoryItem).transactionId = value as String? }
}
