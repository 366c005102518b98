/*
 * Request body that carries a single user id under the key user_id.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

data class NotificationsBody(
    @SerializedName("user_id") val userId: String = ""
)
