/*
 * Gson model naming a user and the list of form ids to delete.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

data class DeleteForm(
    @SerializedName("user_id")
    var userId: String,

    @SerializedName("form_ids")
    var formIds: List<String>
)
