/*
 * Holds an enabled flag plus hours and minutes, embedded inside Realm objects and mapped to JSON
 * keys by Gson.
 */
package com.torrafen.refactor.models.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject

open class Duration : EmbeddedRealmObject {

    /**
     * All three fields are nullable, so JSON keys that are absent stay null.
     */
    @SerializedName("is_enabled")
    var isEnabled: Boolean? = null

    @SerializedName("hours")
    var hours: Int? = null

    @SerializedName("minutes")
    var minutes: Int? = null
}
