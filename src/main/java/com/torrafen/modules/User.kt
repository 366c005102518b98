/*
 * Gson model of the fcm_ids, user_id and app_id strings, each null until set.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class User constructor(
    @SerializedName("fcm_ids")
    var fcmIds: String? = null,
    @SerializedName("user_id")
    var userId: String? = null,
    @SerializedName("app_id")
    var appId: String? = null,
)
