package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * A null value throws because the type is non-null, and the QuizChoices element type is never checked
 * at runtime.
 */
@Suppress("UNCHECKED_CAST")
internal object ChoicesField : MutablePropertyReference1Impl(
    QuizQuestions::class.java,
    "choices",
    "getChoices()Lio/realm/kotlin/types/RealmList;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as QuizQuestions).choices

    override fun set(receiver: Any?, value: Any?) {
        (receiver as QuizQuestions).choices = value as RealmList<QuizChoices>
    }
}
