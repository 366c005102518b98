/*
 * Exposes the nullable Boolean Setting.isEmail as a mutable property reference, so generic code
 * can read or write it on a Setting.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SettingFieldIsEmail: MutablePropertyReference1Impl(Setting::class.java, "isEmail", "isEmail()Ljava/lang/Boolean;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Setting).isEmail
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Setting).isEmail = value as Boolean?
    }
}
