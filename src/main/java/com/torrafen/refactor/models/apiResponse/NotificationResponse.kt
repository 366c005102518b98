/*
 * Reads the result key as a list of Notifications rows, which defaults to empty.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName
import com.torrafen.refactor.models.dbmodels.Notifications

data class NotificationResponse(
    @SerializedName("result") val result: List<Notifications> = emptyList()
)
