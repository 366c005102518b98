/*
 * Mutable property reference to BillingHistoryItem.v, whose getter returns an Int.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object BillingHistoryItemFieldV : MutablePropertyReference1Impl(
    BillingHistoryItem::class.java, "v", "getV()I", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as BillingHistoryItem).v
    /**
     * Any Number is narrowed with toInt, so 2.9 is stored as 2; a null value throws.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as BillingHistoryItem).v = (value as Number).toInt() }
}
