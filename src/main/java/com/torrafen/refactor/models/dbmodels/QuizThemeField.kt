package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.r_2

// 'theme': gets or sets theme through getTheme()Ljava/lang/String;
internal object QuizThemeField: r_2(Quiz::class.java, "theme", "getTheme()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): String? = (receiver as Quiz).theme

    /**
     * Nullable String; passing null stores null rather than failing the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).theme = value as String?
    }
}
