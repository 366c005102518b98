/*
 * Mutable property reference for the RealmList of SubAnswers held in responses on an Answer.
 */
package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.types.RealmList

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * The list's element type is erased at runtime, so the cast in set checks only that the value is a
 * RealmList.
 */
@Suppress(
    "UNCHECKED_CAST"
)
internal object ResponsesFieldRef : MutablePropertyReference1Impl(
    Answer::class.java,
    "responses",
    "getResponses()Lio/realm/kotlin/types/RealmList;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Answer).responses

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Answer).responses = value as RealmList<SubAnswers>
    }
}
