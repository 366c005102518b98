/*
 * Writes a RealmValue that is already in native transport form into one property of a managed
 * ResponseQuestionItem, addressed by its raw key, each time the instance is invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

class RealmValueSetter(
    private val obj: RealmObjectReference<ResponseQuestionItem>,
    private val key: Long

) : (RealmValue) -> Unit {
    override fun invoke(realmValue: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(obj,PropertyKey(key),realmValue)
    }

}
