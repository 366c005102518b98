/*
 * Reference to QuizDraft.isValid, a primitive boolean per its descriptor; set casts to a non-null
 * Boolean, so passing null throws.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object QuizDraftIsValidField : MutablePropertyReference1Impl(QuizDraft::class.java, "isValid", "isValid()Z", 0) {
    override fun get(target: Any?): Any? {
        return (target as QuizDraft).isValid
    }

    override fun set(target: Any?, value: Any?) {
        (target as QuizDraft).isValid = value as Boolean
    }
}
