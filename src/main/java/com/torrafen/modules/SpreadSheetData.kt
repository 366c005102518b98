/*
 * Holds a spreadsheet's connection state parsed by Gson, which maps each snake_case JSON key onto
 * a nullable property.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class SpreadSheetData(

    @SerializedName("spreadsheet_id")
    var spreadsheetId: String? = null,

    @SerializedName("google_account_id")
    var googleAccountId: String? = null,

    @SerializedName("is_connected")
    var isConnected: Boolean? = null

)
