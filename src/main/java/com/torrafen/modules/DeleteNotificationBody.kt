package com.torrafen.modules

import com.google.gson.annotations.SerializedName

/**
 * The body of DELETE /deletenotification.
 */
data class DeleteNotificationBody(
    @SerializedName("notification_ids") val notificationIds: List<String>
)
