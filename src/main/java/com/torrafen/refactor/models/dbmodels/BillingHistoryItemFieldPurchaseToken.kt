/*
 * Binds the name "purchaseToken" and its getter signature to a mutable reference whose get and set
 * forward straight to that property on a BillingHistoryItem receiver.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object BillingHistoryItemFieldPurchaseToken : MutablePropertyReference1Impl(
    BillingHistoryItem::class.java, "purchaseToken", "getPurchaseToken()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as BillingHistoryItem).purchaseToken
    override fun set(receiver: Any?, value: Any?) { (receiver as BillingHistoryItem).purchaseToken = value as String? }
}
