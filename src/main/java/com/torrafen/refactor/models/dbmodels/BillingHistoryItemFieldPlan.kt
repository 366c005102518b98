/*
 * Wraps BillingHistoryItem.plan as one shared mutable property reference; set stores the value as
 * String?, so passing null clears the plan.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object BillingHistoryItemFieldPlan : MutablePropertyReference1Impl(
    BillingHistoryItem::class.java, "plan", "getPlan()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as BillingHistoryItem).plan
    override fun set(receiver: Any?, value: Any?) { (receiver as BillingHistoryItem).plan = value as String? }
}
