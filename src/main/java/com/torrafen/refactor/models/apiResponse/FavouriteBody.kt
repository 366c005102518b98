/*
 * Gson body marking a form as favoured, with an optional favoured date string.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

data class FavouriteBody (
    @SerializedName("form_id")
    var formId: String,

    @SerializedName("date_favoured")
    var dateFavoured: String?
)
