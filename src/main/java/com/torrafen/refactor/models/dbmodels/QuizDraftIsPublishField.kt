/*
 * Reference to QuizDraft.isPublish, a nullable Boolean, so set accepts true, false or null; any
 * other type throws ClassCastException.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object QuizDraftIsPublishField : MutablePropertyReference1Impl(QuizDraft::class.java, "isPublish", "isPublish()Ljava/lang/Boolean;", 0) {
    override fun get(target: Any?): Any? {
        return (target as QuizDraft).isPublish
    }

    override fun set(target: Any?, value: Any?) {
        (target as QuizDraft).isPublish = value as Boolean?
    }
}
