/*
 * Stores one nullable user value, embedded inside a parent Realm object.
 */
package com.torrafen.refactor.models.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject

open class FormUserData : EmbeddedRealmObject {
    /**
     * Gson maps the JSON key user_info_1 here, and a missing key leaves null.
     */
    @SerializedName("user_info_1")
    var userInfo1: String? = null
}
