/*
 * Maps a required form_id and a nullable date_favoured string, both reassignable after
 * construction.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class FavouriteBody(
    @field:SerializedName("form_id")
    var form_id: String,
    @field:SerializedName("date_favoured")
    var date_favoured: String?
)
