/*
 * Pairs a row label with a column label for one grid choice; both are mutable and nullable.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class GridChoices(

    @SerializedName("row")
    var row: String? = null,

    @SerializedName("column")
    var column: String? = null,

)
