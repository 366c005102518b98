/*
 * Pairs one checkbox grid row with its column labels, read from the JSON key columns.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class CheckBoxGridChoices(
        @SerializedName("row")
        var row: String? = null,
        @SerializedName("columns")
        var column: ArrayList<String> = ArrayList())
