/*
 * Gson maps the snake_case JSON keys onto these nullable fields, and any key missing from the
 * payload leaves its field null.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("fcm_ids")
    var fcmIds: String? = null,
    @SerializedName("user_id")
    var userId: String? = null,
    @SerializedName("app_id")
    var appId: String? = null,
    @SerializedName("referrer")
    var referrer: String? = null,
)
