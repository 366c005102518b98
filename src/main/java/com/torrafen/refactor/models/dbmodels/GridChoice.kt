/*
 * Holds one row and column pair, stored embedded inside a parent Realm object.
 */
package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.types.EmbeddedRealmObject

class GridChoice : EmbeddedRealmObject {
    var row: String = ""
    var column: String = ""
}
