/*
 * Gson model of a ticket with a channel and a ticket number.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class ZohoTicket(
    @SerializedName("channel")
    var channel: String? = null,
    @SerializedName("ticketNumber")
    var ticketNumber: String? = null
)
