/*
 * Exposes the nullable Boolean Setting.isShowLogo as a mutable property reference, so generic code
 * can read or write it on a Setting.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SettingFieldIsShowLogo: MutablePropertyReference1Impl(Setting::class.java, "isShowLogo", "isShowLogo()Ljava/lang/Boolean;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Setting).isShowLogo
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Setting).isShowLogo = value as Boolean?
    }
}
