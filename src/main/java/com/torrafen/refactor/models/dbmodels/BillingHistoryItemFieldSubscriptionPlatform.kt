/*
 * Lets callers holding only a property reference get or set
 * BillingHistoryItem.subscriptionPlatform; values travel as Any? and are cast to String? on the
 * way in.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object BillingHistoryItemFieldSubscriptionPlatform : MutablePropertyReference1Impl(
    BillingHistoryItem::class.java, "subscriptionPlatform", "getSubscriptionPlatform()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as BillingHistoryItem).subscriptionPlatform
    override fun set(receiver: Any?, value: Any?) { (receiver as BillingHistoryItem).subscriptionPlatform = value as String? }
}
