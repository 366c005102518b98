/*
 * Exposes Quiz.webAppVersion as a Kotlin mutable property reference, reading and writing it
 * through an untyped receiver cast to Quiz.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

// 'webAppVersion': gets or sets webAppVersion through getWebAppVersion()Ljava/lang/Double;
internal object QuizWebAppVersionField: MutablePropertyReference1Impl(Quiz::class.java, "webAppVersion", "getWebAppVersion()Ljava/lang/Double;", 0) {
    override fun get(receiver: Any?): Double? = (receiver as Quiz).webAppVersion

    /**
     * Null is stored as is; an Int or Float fails, since only a boxed Double passes.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).webAppVersion = value as Double?
    }
}
