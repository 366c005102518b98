package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

// 'appSource': gets or sets appSource through getAppSource()Ljava/lang/String;
internal object QuizAppSourceField: MutablePropertyReference1Impl(Quiz::class.java, "appSource", "getAppSource()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): String? = (receiver as Quiz).appSource

    /**
     * Non-null String: null or any non-String value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).appSource = value as String
    }
}
