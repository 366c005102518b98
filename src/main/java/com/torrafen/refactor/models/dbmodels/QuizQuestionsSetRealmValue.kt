@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

// Writes an already converted value into the given property of the managed object.
internal class QuizQuestionsSetRealmValue(
    private val obj: RealmObjectReference<QuizQuestions>,
    private val key: PropertyKey,
) : (RealmValue) -> Unit {
    /**
     * Performs no conversion here, so realmValue must already match the stored type of key.
     */
    override fun invoke(realmValue: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(obj, key, realmValue)
    }
}
