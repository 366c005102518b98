/*
 * Gson model of a response carrying a result string, a list of open tickets and one ticket's data.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ZohoResponse(
    @SerializedName("result")
    var result: String? = null,
    @SerializedName("open_tickets")
    var openTickets: ArrayList<ZohoTicket>? = null,
    @SerializedName("ticket_data")
    var ticketData: ZohoTicket? = null
)
