/*
 * Stores a list into a Setting's RealmAny property: the property at the key is made a list,
 * emptied, then filled from the captured value, and the invoke argument is never read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class SettingSetValue19(private val `$obj`: RealmObjectReference<Setting>, private val `$key`: Long, private val `value`: Any?, private val `$updatePolicy`: UpdatePolicy, private val `$cache`: MutableMap<BaseRealmObject, BaseRealmObject>) : Function1<RealmAny, Any?> {
    override fun invoke(it: RealmAny): Any? {
        val list = RealmInterop.realm_set_list(`$obj`.objectPointer, PropertyKey(`$key`))
        // Emptying first means a value list [a, b] ends stored as exactly [a, b], whatever the
        // list held before.
        RealmInterop.realm_list_clear(list)
        return `value`.let {
            // The cast throws on a null or non-RealmAny value.
            it as RealmAny
            it.asList()
        }.let {
            // The result of insertAll is what invoke returns.
            realmAnyListOperator(
                `$obj`.mediator,
                `$obj`.owner,
                list,
                false,
                false
            ).insertAll(0, it, `$updatePolicy`, `$cache`)
        }
    }
}
