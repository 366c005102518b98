/*
 * Bundles user info, duration and results into one embedded Realm object, each filled by Gson from
 * its JSON key.
 */
package com.torrafen.refactor.models.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject

open class QuizData : EmbeddedRealmObject {
     @SerializedName("user_info") var userInfo: UserInfo? = null
    @SerializedName("duration") var duration: Duration? = null
    @SerializedName("results") var results: Results? = null
}
