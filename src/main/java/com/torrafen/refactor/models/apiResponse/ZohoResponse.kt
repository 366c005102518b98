package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

/**
 * ZohoResponse API response model.
 *
 * **/
data class ZohoResponse(
        @SerializedName ("result")
        var result: String? = null,
        @SerializedName ("open_tickets")
        var openTickets: ArrayList<ZohoTicket>? = null,
        @SerializedName ("ticket_data")
        var ticketData: ZohoTicket? = null
)
