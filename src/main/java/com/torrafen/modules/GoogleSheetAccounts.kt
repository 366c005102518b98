/*
 * Gson fills a result string and an array of account items from "google_sheets_tokens"; a missing
 * key leaves null, not an empty list.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class GoogleSheetAccounts(

    @field:SerializedName("result")
    val result: String? = null,

    @field:SerializedName("google_sheets_tokens")
    val googleSheetsTokens: MutableList<GoogleSheetsTokensItem>? = null
)
