/*
 * Reads a result string and a spreadsheet_id from JSON, and either field stays null when its key
 * is missing.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class CreateGoogleSheetResponse(
        @field:SerializedName(value = "result")
        var result: String ?= null,
        @field:SerializedName(value = "spreadsheet_id")
        var spreadsheetId: String ?= null
)
