/*
 * Stores three nullable strings as an embedded Realm object, with Gson mapping each field to a
 * snake_case JSON key.
 */
package com.torrafen.refactor.models.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject

/**
 * Because it is embedded, each instance is stored inside a parent Realm object instead of as a
 * top-level record.
 */
open class UserInfo() : EmbeddedRealmObject {

    @SerializedName("user_info_1")
    var userInfo1: String? = null

    @SerializedName("user_info_2")
    var userInfo2: String? = null

    @SerializedName("user_info_3")
    var userInfo3: String? = null

}
