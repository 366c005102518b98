/*
 * Reference to QuizDraft.featureVersion, a nullable String here; get returns it untouched and set
 * stores the cast value, throwing ClassCastException for non-String input.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object QuizDraftFeatureVersionField : MutablePropertyReference1Impl(QuizDraft::class.java, "featureVersion", "getFeatureVersion()Ljava/lang/String;", 0) {
    override fun get(target: Any?): Any? {
        return (target as QuizDraft).featureVersion
    }

    override fun set(target: Any?, value: Any?) {
        (target as QuizDraft).featureVersion = value as String?
    }
}
