package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

/**
 * ZohoResponse tickets.
 *
 * **/
data class ZohoTicket(
        @SerializedName ("channel")
        var channel: String? = null,
        @SerializedName ("ticketNumber")
        var ticketNumber: String? = null
)
