/*
 * Stores an already-encoded RealmValue into the property of a managed ResponseQuestionItem
 * selected by the captured key, each time the instance is invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

class RealmValueSetter2(
    private val obj: RealmObjectReference<ResponseQuestionItem>,
    private val key: Long

) : (RealmValue) -> Unit {
    override fun invoke(realmValue: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(obj,PropertyKey(key),realmValue)
    }

}
