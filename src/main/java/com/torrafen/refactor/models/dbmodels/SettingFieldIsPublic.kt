/*
 * Exposes the nullable Boolean Setting.isPublic as a mutable property reference, so generic code
 * can read or write it on a Setting.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SettingFieldIsPublic: MutablePropertyReference1Impl(Setting::class.java, "isPublic", "isPublic()Ljava/lang/Boolean;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Setting).isPublic
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Setting).isPublic = value as Boolean?
    }
}
