/*
 * Reads and writes QuizDraft.creationSource through a mutable property reference; set accepts
 * null, while any non-String value throws ClassCastException.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object QuizDraftCreationSourceField : MutablePropertyReference1Impl(QuizDraft::class.java, "creationSource", "getCreationSource()Ljava/lang/String;", 0) {
    override fun get(target: Any?): Any? {
        return (target as QuizDraft).creationSource
    }

    override fun set(target: Any?, value: Any?) {
        (target as QuizDraft).creationSource = value as String?
    }
}
