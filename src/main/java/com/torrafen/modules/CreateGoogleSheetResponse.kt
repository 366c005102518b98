package com.torrafen.modules

import com.google.gson.annotations.SerializedName as b_2

/**
 * Neither field is required, so check spreadsheetId for null before using it.
 */
data class CreateGoogleSheetResponse(
        @field:b_2(value = "result")
        var result: String ?= null,
        @field:b_2(value = "spreadsheet_id")
        var spreadsheetId: String ?= null
)
