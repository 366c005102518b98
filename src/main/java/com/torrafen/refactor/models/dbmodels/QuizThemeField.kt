package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

// 'theme': gets or sets theme through getTheme()Ljava/lang/String;
internal object QuizThemeField: MutablePropertyReference1Impl(Quiz::class.java, "theme", "getTheme()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): String? = (receiver as Quiz).theme

    /**
     * Non-null String; passing null fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).theme = value as String
    }
}
