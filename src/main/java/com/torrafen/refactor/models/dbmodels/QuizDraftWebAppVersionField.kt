/*
 * Exposes QuizDraft.webAppVersion, a nullable Double, by reference; set casts rather than
 * converts, so an Int such as 2 throws instead of becoming 2.0.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object QuizDraftWebAppVersionField : MutablePropertyReference1Impl(QuizDraft::class.java, "webAppVersion", "getWebAppVersion()Ljava/lang/Double;", 0) {
    override fun get(target: Any?): Any? {
        return (target as QuizDraft).webAppVersion
    }

    override fun set(target: Any?, value: Any?) {
        (target as QuizDraft).webAppVersion = value as Double?
    }
}
