/*
 * Exposes the nullable Boolean Setting.isShuffled as a mutable property reference, so generic code
 * can read or write it on a Setting.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SettingFieldIsShuffled: MutablePropertyReference1Impl(Setting::class.java, "isShuffled", "isShuffled()Ljava/lang/Boolean;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Setting).isShuffled
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Setting).isShuffled = value as Boolean?
    }
}
