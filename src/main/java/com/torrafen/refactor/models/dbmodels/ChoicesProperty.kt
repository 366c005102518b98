/*
 * Property reference for Questions.choices; unlike the nullable fields, set rejects null, because
 * the cast target is a non-null RealmList.
 */
package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.types.RealmList

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ChoicesProperty : MutablePropertyReference1Impl(
    Questions::class.java,
    "choices",
    "getChoices()Lio/realm/kotlin/types/RealmList;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Questions).choices

    /**
     * Erasure leaves the element type unchecked here, so a list of the wrong type fails only when
     * it is read later.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Questions).choices = value as RealmList<ChoicesItem>
    }
}
