/*
 * Exposes the primitive Boolean Setting.isResponseLimitReached (descriptor Z) as a mutable
 * property reference; set casts to non-null Boolean, so writing null fails the cast.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SettingFieldIsResponseLimitReached: MutablePropertyReference1Impl(Setting::class.java, "isResponseLimitReached", "isResponseLimitReached()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Setting).isResponseLimitReached
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Setting).isResponseLimitReached = value as Boolean
    }
}
