/*
 * Sends a list of form ids with one shared date; dateFavoured has no default and must be passed.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

data class MultiFavourite(
    @SerializedName("form_ids")
    var formIds: List<String>? = null,

    @SerializedName("date_favoured")
    var dateFavoured: String?
)
