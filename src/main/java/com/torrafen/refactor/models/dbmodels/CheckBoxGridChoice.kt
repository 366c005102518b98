/*
 * Holds a row string and a list of column strings, stored only embedded inside a parent Realm
 * object.
 */
package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

class CheckBoxGridChoice : EmbeddedRealmObject {
    var row: String = ""

    var columns: RealmList<String> = realmListOf()
}
