/*
 * Exposes Quiz.featureVersion as a Kotlin mutable property reference, reading and writing it
 * through an untyped receiver cast to Quiz.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

// 'featureVersion': gets or sets featureVersion through getFeatureVersion()Ljava/lang/Double;
internal object QuizFeatureVersionField: MutablePropertyReference1Impl(Quiz::class.java, "featureVersion", "getFeatureVersion()Ljava/lang/Double;", 0) {
    override fun get(receiver: Any?): Double? = (receiver as Quiz).featureVersion

    /**
     * Null is stored as is; an Int or Float fails, since only a boxed Double passes.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).featureVersion = value as Double?
    }
}
