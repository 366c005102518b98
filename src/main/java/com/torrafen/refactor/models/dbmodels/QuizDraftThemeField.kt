/*
 * Reference to QuizDraft.theme, held as a nullable String; set stores the given text or null
 * unchanged.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object QuizDraftThemeField : MutablePropertyReference1Impl(QuizDraft::class.java, "theme", "getTheme()Ljava/lang/String;", 0) {
    override fun get(target: Any?): Any? {
        return (target as QuizDraft).theme
    }

    override fun set(target: Any?, value: Any?) {
        (target as QuizDraft).theme = value as String?
    }
}
