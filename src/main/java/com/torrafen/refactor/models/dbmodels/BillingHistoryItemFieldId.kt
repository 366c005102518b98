/*
 * Exposes BillingHistoryItem.id as a reusable mutable property reference; get and set cast the
 * receiver first, so any other receiver type throws ClassCastException.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object BillingHistoryItemFieldId : MutablePropertyReference1Impl(
    BillingHistoryItem::class.java, "id", "getId()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as BillingHistoryItem).id
    override fun set(receiver: Any?, value: Any?) { (receiver as BillingHistoryItem).id = value as String? }
}
