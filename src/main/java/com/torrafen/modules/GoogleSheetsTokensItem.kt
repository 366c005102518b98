/*
 * One element of the tokens array, read only for its "google_account_id" key.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class GoogleSheetsTokensItem(

    @field:SerializedName("google_account_id")
    val googleAccountId: String? = null
)
