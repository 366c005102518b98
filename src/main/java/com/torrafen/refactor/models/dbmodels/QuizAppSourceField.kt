package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.r_2

// 'appSource': gets or sets appSource through getAppSource()Ljava/lang/String;
internal object QuizAppSourceField: r_2(Quiz::class.java, "appSource", "getAppSource()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): String? = (receiver as Quiz).appSource

    /**
     * Nullable String: null is stored as is; any non-String value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).appSource = value as String?
    }
}
