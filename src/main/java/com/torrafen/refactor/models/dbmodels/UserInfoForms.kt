/*
 * Stores one optional string inside a parent Realm object, read from and written to JSON by Gson.
 */
package com.torrafen.refactor.models.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject

/**
 * Being embedded, it has no identity of its own and exists only within its parent.
 */
open class UserInfoForms : EmbeddedRealmObject {
    /**
     * Stays null when the JSON has no user_info_1 key.
     */
    @SerializedName("user_info_1")
    var userInfo1:String? = null
}
