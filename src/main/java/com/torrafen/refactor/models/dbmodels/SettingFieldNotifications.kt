/*
 * Exposes the nullable Boolean Setting.notifications as a mutable property reference, so generic
 * code can read or write it on a Setting receiver.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SettingFieldNotifications: MutablePropertyReference1Impl(Setting::class.java, "notifications", "getNotifications()Ljava/lang/Boolean;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Setting).notifications
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Setting).notifications = value as Boolean?
    }
}
